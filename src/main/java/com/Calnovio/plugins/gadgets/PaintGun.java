/*
 * Implements a paint gun for the hub world: a right-click with the configured item throws a
 * snowball, and its impact briefly turns nearby blocks into stained clay, dresses players in
 * randomly dyed leather armour and re-dyes nearby sheep. The shooters list ties each landing
 * snowball back to a player, so only gadget snowballs have effects. coloredPlayers keeps each
 * painted player's original armour until it is restored by a delayed task, or on quit, kick or
 * world change. Block changes are recorded in per-impact maps and undone by a second delayed task.
 * Every handler except the restore handlers is switched by the boolean config entry named by
 * plugin.paintgun.
 */
package com.Calnovio.plugins.gadgets;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.E;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.Sounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class PaintGun extends Gadget implements Listener {

	public PaintGun(String name, List<String> lore, String configSet, MaroHub plugin, Material material) {
		super(name, lore, configSet, plugin, material);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	int kur = 0;
	Random rand = new Random();
	/**
	 * Lists a player once per snowball in flight, so only gadget snowballs trigger the hit
	 * handlers.
	 */
	ArrayList<Player> shooters = new ArrayList<Player>();
	/**
	 * Static, so every PaintGun instance shares it. It maps each painted player to the armour they
	 * wore before painting, which unColorPlayer puts back.
	 */
	static final HashMap<Player, ItemStack[]> coloredPlayers = new HashMap<Player, ItemStack[]>();

	public String c(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		final Player p = e.getPlayer();
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		if (p.getWorld() == hub) {
			// Restoring on quit keeps the leather set from being saved as the player's armour; the
			// pending delayed task then finds no entry and returns.
			if (checkColored(p)) {
				unColorPlayer(p);
			}
		}
	}

	@EventHandler
	public void onKick(PlayerKickEvent e) {
		final Player p = e.getPlayer();
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		if (p.getWorld() == hub) {
			if (checkColored(p)) {
				unColorPlayer(p);
			}
		}
	}

	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		final Player p = e.getPlayer();
		World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
		// At this event the player's world is already the one they moved into, so the world they
		// came from tells whether they left the hub.
		if (e.getFrom() == hub) {
			if (checkColored(p)) {
				unColorPlayer(p);
			}
		}
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		if (plugin.getConfig().getBoolean(plugin.paintgun)) {
			Player p = e.getPlayer();
			ItemStack item = e.getItem();
			World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
			if (p.getWorld() == hub) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (item == null) {
						return;
					} else {
						if (item.getType() == Material.valueOf(IConfig.get(E.PAINT_ITEM))) {
							if (IConfig.get(E.PAINT_NAME).equals(item.getItemMeta().getDisplayName())) {
								// The player is added on every throw without a membership check,
								// so quick repeated clicks list them several times.
								shooters.add(p);
								Snowball snow = p.launchProjectile(Snowball.class);
								p.getWorld().playSound(snow.getLocation(), Sounds.getSound(Sounds.Sound_1_7.ITEM_PICKUP, Sounds.Sound_1_9.ENTITY_ITEM_PICKUP), 1,
										1);
								e.setCancelled(true);
								return;
							} else {
								return;
							}
						} else {
							return;
						}
					}
				} else {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onPlayerHitSnowBall(EntityDamageByEntityEvent e) {
		if (plugin.getConfig().getBoolean(plugin.paintgun)) {
			if (e.getDamager() instanceof Snowball) {
				Snowball s = (Snowball) e.getDamager();
				if (s.getShooter() instanceof Player) {
					if (s.getShooter() instanceof Player) {
						Player p = (Player) s.getShooter();
						World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
						if (p.getWorld() == hub) {
							// This holds while the shooter has a gadget snowball that has not
							// landed yet.
							if (shooters.contains(p)) {
								if (e.getEntity() instanceof Sheep) {
									// Cancelling the damage keeps sheep unhurt; players who are
									// hit get painted but still take the hit.
									e.setCancelled(true);
								}
								if (e.getEntity() instanceof Player) {
									Player t = (Player) e.getEntity();
									colorPlayer(t);
								}
							}
						}
					}
				}
			}
		}
	}

	public void colorPlayer(final Player p) {
		// An already painted player is left alone, so a second hit cannot replace the saved
		// original armour with the leather set; the empty branch is that case.
		if (coloredPlayers.containsKey(p)) {
		} else {
			// Taken before the setters below, which overwrite these slots.
			ItemStack[] armor = p.getInventory().getArmorContents();
			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET, 1);
			LeatherArmorMeta helmetmeta = (LeatherArmorMeta) helmet.getItemMeta();
			// nextInt(255) yields 0 to 254 for each channel, and every piece rolls its own colour.
			Color color = Color.fromRGB(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
			helmetmeta.setColor(color);
			helmet.setItemMeta(helmetmeta);
			p.getInventory().setHelmet(helmet);

			ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
			LeatherArmorMeta chestplatemeta = (LeatherArmorMeta) chestplate.getItemMeta();
			Color color1 = Color.fromRGB(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
			chestplatemeta.setColor(color1);
			chestplate.setItemMeta(chestplatemeta);
			p.getInventory().setChestplate(chestplate);

			ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS, 1);
			LeatherArmorMeta leggingsmeta = (LeatherArmorMeta) leggings.getItemMeta();
			Color color2 = Color.fromRGB(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
			leggingsmeta.setColor(color2);
			leggings.setItemMeta(leggingsmeta);
			p.getInventory().setLeggings(leggings);

			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);
			LeatherArmorMeta bootsmeta = (LeatherArmorMeta) boots.getItemMeta();
			Color color3 = Color.fromRGB(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
			bootsmeta.setColor(color3);
			boots.setItemMeta(bootsmeta);
			p.getInventory().setBoots(boots);

			coloredPlayers.put(p, armor);
			// 100 ticks is five seconds at the usual 20 ticks per second, and the task runs on the
			// main server thread.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				public void run() {
					unColorPlayer(p);
				}
			}, 100L);
		}
	}

	public void unColorPlayer(Player p) {
		// already restored, e.g. on quit before the delayed task ran
		if (!coloredPlayers.containsKey(p)) {
			return;
		}
		ItemStack[] armor = coloredPlayers.get(p);
		// The saved array puts back all four armour slots at once, including any that were empty.
		p.getInventory().setArmorContents(armor);
		// Removing the entry lets checkColored report false and lets a later hit paint the player
		// again.
		coloredPlayers.remove(p);
	}

	public void colorSheep(Entity sheep) {
		Sheep s = (Sheep) sheep;
		// nextInt(15) gives 0 to 14, which is passed as the dye data value.
		s.setColor(DyeColor.getByData((byte) rand.nextInt(15)));
	}

	public static boolean checkColoredPlayer(Player p) {
		if (coloredPlayers.containsKey(p)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean checkColored(Player p) {
		return checkColoredPlayer(p);
	}

	/**
	 * Clay data for the splash being processed, drawn once per impact as rand.nextInt(15), a
	 * value from 0 to 14, so all blocks of one splash share a colour.
	 */
	private int clayData;

	@EventHandler
	public void onPlayerShoot(ProjectileHitEvent e) {
		if (plugin.getConfig().getBoolean(plugin.paintgun)) {
			if (e.getEntity().getType() == EntityType.SNOWBALL) {
				final Snowball s = (Snowball) e.getEntity();
				if (s.getShooter() instanceof Player) {
					final Player p = (Player) s.getShooter();
					World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
					// A shooter who left the hub before the landing is no longer listed for it.
					if (p.getWorld() != hub) {
						shooters.remove(p);
					}
					if (p.getWorld() == hub) {
						if (shooters.contains(p)) {
							clayData = rand.nextInt(15);
							// Each impact gets its own pair of maps, captured by the restore task,
							// so overlapping splashes are undone separately.
							final HashMap<Location, Material> materials = new HashMap<Location, Material>();
							final HashMap<Location, Byte> bytes = new HashMap<Location, Byte>();
							for (int x = 1; x < 50; x++) {
								// X and Z offsets are -1.5, -0.5 or 0.5 and Y offsets run from -2
								// to 1, so the 49 samples stay in a small box around the snowball
								// and may repeat.
								Location loc = s.getLocation().add(rand.nextInt(3) - 1.5, rand.nextInt(4) - 2, rand.nextInt(3) - 1.5);
								// A sample is only handled when its location is not already a key
								// in materials.
								if (materials.get(loc) == null) {
									for (Player t : Bukkit.getServer().getOnlinePlayers()) {
										// Any online player standing in the sampled block is
										// painted.
										if (loc.getBlock().equals(t.getLocation().getBlock())) {
											colorPlayer(t);
										}
									}

									// This runs for every handled sample, so sheep within 3 blocks
									// of the impact are re-dyed many times and keep the last roll.
									for (Entity sheep : s.getNearbyEntities(3, 3, 3)) {
										if (sheep instanceof Sheep) {
											colorSheep(sheep);
										}
									}
									Block b = loc.getBlock();
									// move upward one block at a time until an air block is found; add()
									// mutates loc
									for (; loc.add(0, 1, 0).getBlock().getType() != Material.AIR;) {
									}
									// The loop leaves loc on the block it last tested, which was
									// air. Stepping down one also moves loc, so loc and b now name
									// the same block.
									b = loc.add(0, -1, 0).getBlock();
									// Because loc and b coincide, only a non-air block directly
									// under that air block gets painted.
									if (loc.getBlock().getType() != Material.AIR) {
										// Skipping blocks that are already clay stops an
										// overlapping splash from saving clay as the original,
										// which its restore would then put back.
										if (b.getType() != Material.STAINED_CLAY) {
											if (b.getType() != Material.LONG_GRASS) {
												// The remaining checks leave liquids, portals,
												// doors, signs, pistons, torches, plants, chests and
												// similar blocks untouched.
												if (b.getType() != Material.LADDER) {
													if (b.getType() != Material.VINE) {
														if (b.getType() != Material.RED_ROSE) {
															if (b.getType() != Material.YELLOW_FLOWER) {
																if (b.getType() != Material.SIGN) {
																	if (b.getType() != Material.SIGN_POST) {
																		if (b.getType() != Material.IRON_DOOR) {
																			if (b.getType() != Material.IRON_DOOR_BLOCK) {
																				if (b.getType() != Material.WOODEN_DOOR) {
																					if (b.getType() != Material.WOOD_DOOR) {
																						if (b.getType() != Material.REDSTONE_TORCH_ON) {
																							if (b.getType() != Material.REDSTONE_TORCH_OFF) {
																								if (b.getType() != Material.PISTON_BASE) {
																									if (b.getType() != Material.PISTON_EXTENSION) {
																										if (b.getType() != Material.PISTON_MOVING_PIECE) {
																											if (b.getType() != Material.PISTON_STICKY_BASE) {
																												if (b.getType() != Material.CACTUS) {
																													if (b.getType() != Material.SUGAR_CANE_BLOCK) {
																														if (b.getType() != Material.CHEST) {
																															if (b.getType() != Material.TORCH) {
																																if (b.getType() != Material.ITEM_FRAME) {
																																	if (b.getType() != Material.WALL_SIGN) {
																																		if (b.getType() != Material.PORTAL) {
																																			if (b.getType() != Material.ENDER_PORTAL) {
																																				if (b.getType() != Material.WATER) {
																																					if (b.getType() != Material.TRAP_DOOR) {
																																						if (b.getType() != Material.STATIONARY_WATER) {
																																							if (b.getType() != Material.STATIONARY_LAVA) {
																																								if (b.getType() != Material.LAVA) {
																																									if (b.getType() != Material.NETHER_BRICK) {
																																										if (b.getType() != Material.NETHER_BRICK_STAIRS) {
																																											if (b.getType() != Material.PORTAL) {
																																												// The original type and data are saved under loc
																																												// before the block changes, and the restore task
																																												// reads them back.
																																												materials.put(loc, b.getType());
																																												bytes.put(loc, b.getData());
																																												b.setType(Material.STAINED_CLAY);
																																												b.setData((byte) clayData);
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
							// Removes one occurrence, matching the single snowball that just
							// landed.
							shooters.remove(p);
							p.getWorld().playEffect(s.getLocation().add(0, -1, 0), Effect.STEP_SOUND, 49);
							// Two seconds (40 ticks) after impact, every recorded block gets back
							// its saved type and then its saved data.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								public void run() {
									for (Location loc : materials.keySet()) {
										loc.getBlock().setType(materials.get(loc));
										loc.getBlock().setData(bytes.get(loc));
									}
								}
							}, 40L);
						}
					}
				}
			}
		}
	}

}
