/*
 * Decides whether a quest's requirements can be worked, using the requirement types this instance
 * was given as supported. The public path is ableToDoAllConditions(quest), which passes an empty
 * type list to the three-argument overload. That overload returns early for a null or completed
 * quest and otherwise hands the requirement list to the private overload. The private overload
 * streams the requirements, filters them, and applies matchesCondition and then
 * ableToToTheCondition to each one, recursing into nested requirement lists. Every method routes
 * its steps through Factory.mixHash checks on a state derived from the instance field xorKey, the
 * static xorSeed and a blackbox argument, so the constructor must run before any check.
 */
package com.melsazo.modules.quest;

import com.melsazo.modules.quest.conditions.CollectLootCondition;
import com.melsazo.ofus;

import eu.darkbot.api.managers.QuestAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Stream;

import calvovo.Factory;

/**
 * Instances are built only through the protected constructor. Each holds the supported-type list
 * and its own xorKey, while xorSeed is shared by every instance.
 */
public class ConditionChecker {

	/**
	 * Requirement types the caller reports as supported. ableToToTheCondition queries it for a
	 * requirement's own type and for FINISH_GALAXY_GATE.
	 */
	private List<QuestAPI.Requirement.RequirementType> availableOptions;
	
	/**
	 * Stores the caller's list by reference, not as a copy, so later changes to that list change
	 * what ableToToTheCondition sees. The field is assigned only after the state switch exits
	 * normally; otherwise an exception escapes and no instance is returned.
	 */
	protected ConditionChecker(List optionsList, int blackbox) {
		try {
			// The starting state combines the static xorSeed with the caller's blackbox, so the
			// same blackbox gives a different state if xorSeed has changed.
			int _state = 0x6f3b9a60 ^ (0x20c3f3b6 ^ (0x2d4b273e ^ xorSeed ^ blackbox));
			// xorKey is fixed here from the current xorSeed. Every instance method starts its
			// state from xorKey, so it carries the seed value from construction time into later
			// calls.
			xorKey = 0x4a6ebc23 ^ xorSeed;
			while (true) {
				// Case 21175301 applies one more XOR to the state before leaving the switch, and
				// 518898017 leaves the state as it is. An unmatched hash throws
				// IllegalAccessException, which reaches the caller unwrapped through sneakyThrow.
				switch (Factory.mixHash(_state)) {
				case 21175301:
					_state = 0x151b1c0b ^ _state;
					break;
				case 518898017:
					break;
				case 1985945177:
					continue;
				default:
					throw new IllegalAccessException();
				}
				this.availableOptions = optionsList;
				return;
			}
		} catch (Throwable t) {
			// sneakyThrow rethrows the exact Throwable, checked ones included, although the
			// constructor declares none, so callers get the original type rather than a wrapper.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Reports whether a requirement counts as completed. It first tests isCompleted(), then the
	 * sign of the goal, then progress against the goal. The boolean is the low bit of a byte built
	 * by XORing a constant with the state, so each branch's true or false answer is carried in
	 * those constants.
	 */
	protected boolean isRequirementCompletedFix(QuestAPI.Requirement requirement, int blackbox) {
		try {
			int _state = 0x316413eb ^ (0x6fbd0710 ^ (xorKey ^ blackbox));
			l1: {
				if (Factory.mixHash(_state) == 177090739) {
					_state = 0x394e5318 ^ _state;
					l2: {
						l3: {
							byte result;
							l4: {
								// isCompleted() is turned into 0 or 1 and compared with a value
								// derived from the state, so which branch means "completed"
								// depends on the state at this point.
								if ((requirement.isCompleted() ? 1 : 0) == (0x51c5db47 ^ _state)) {
									if (Factory.mixHash(_state) == 242157852) {
										_state = 0x4ae41e41 ^ _state;
										double goal = requirement.getGoal();
										// The goal is reduced to 1, 0 or -1, for example 5.0 gives
										// 1 and 0.0 gives 0. A NaN goal gives -1 because both
										// comparisons are false, so NaN takes the same branch as a
										// negative goal.
										if ((goal > 0.0 ? 1 : goal == 0.0 ? 0 : -1) != (0x1b21c506 ^ _state)) {
											if (Factory.mixHash(_state) != 76641946) {
												break l2;
											}
											_state = 0x39bf5464 ^ _state;
											double progress = requirement.getProgress();
											double currentGoal = requirement.getGoal();
											// Three-way comparison of progress with goal: progress
											// 3 and goal 5 gives -1, progress 5 and goal 5 gives
											// 0, progress 7 and goal 5 gives 1. The test is >=
											// against a state-derived threshold, so equal progress
											// and goal fall on the same side as exceeding it. A
											// NaN progress gives -1.
											if ((progress > currentGoal ? 1 : progress == currentGoal ? 0 : -1) >= (0x229e9162 ^ _state)) {
												if (Factory.mixHash(_state) == 51583795) {
													_state = 0x11304710 ^ _state;
													break l4;
												}
												break l3;
											}
											_state = xorInts(_state, 1407253522);
										} else {
											_state = xorInts(_state, 1784653942);
										}
										// Only the low bit of this byte becomes the answer; the
										// high bits are discarded by (result & 1).
										result = (byte) (0x717e6d70 ^ _state);
										if (Factory.mixHash(_state) == 199525751) {
											return (result & 1) != 0;
										}
										break l3;
									}
									break l2;
								}
								while (true) {
									switch (Factory.mixHash(_state)) {
									case 208508321:
										continue;
									case 242157852:
										_state = 0x626b0d35 ^ _state;
										break;
									case 1129733864:
										break;
									default:
										break l1;
									}
									break;
								}
							}
							// Second answer byte, reached from the paths that leave block l4. Its
							// low bit is returned only after the next state checks pass.
							result = (byte) (0x33aed673 ^ _state);
							if (Factory.mixHash(_state) != 69373138) {
								break l2;
							}
							// When mixHash of _mixed misses, throw null raises a
							// NullPointerException that the local catch does not handle, so it
							// escapes through the outer catch. When it matches, the
							// IllegalAccessException is caught and the catch block picks the next
							// state.
							int _mixed = xorInts(_state, 1271754556);
							try {
								if (Factory.mixHash(_mixed) != 155275108) {
									throw null;
								}
								throw new IllegalAccessException();
							} catch (IllegalAccessException e) {
								// rotateLeft3 of the mixed value selects which XOR constant
								// produces the next state. Any other value throws
								// IllegalAccessException("Error in hash").
								switch (Factory.rotateLeft3(_mixed)) {
								case -1021457805:
									_state = 0x6dff1690 ^ _mixed;
									break;
								case -504102470:
									_state = 0x49a22fe9 ^ _mixed;
									break;
								default:
									throw new IllegalAccessException("Error in hash");
								}
								if (Factory.mixHash(_state) == 165642530) {
									while (true) {
										switch (Factory.mixHash(_state)) {
										case 165642530:
											{
												return (result & 1) != 0;
											}
										case 173134055:
											continue;
										case 195709057:
											return (result & 1) != 0;
										default:
											break l2;
										}
									}
								}
							}
						}
						while (true) {
							if (Factory.mixHash(_state) == 155275108
									&& Factory.mixHash(_state) == (0x62fd68fd ^ _state)) {
								xorSeed = 0x6ad44607 ^ _state;
								if (Factory.mixHash(_state) == 188840807
										&& Factory.mixHash(_state) == (0x66a521eb ^ _state)) {
									xorKey = 0x3ecd8d1d ^ _state;
									if (Factory.mixHash(_state) == 165642530
											&& Factory.mixHash(_state) == (0xeadfd27 ^ _state)) {
										xorSeed = 0x7eea0a4f ^ _state;
										if (Factory.mixHash(_state) == 51583795
												&& Factory.mixHash(_state) == (0x50915f8a ^ _state)) {
											xorSeed = 0x578efecb ^ _state;
											if (Factory.mixHash(_state) == 199525751
													&& Factory.mixHash(_state) == (0x60305bf3 ^ _state)) {
												xorSeed = 0x4677ed13 ^ _state;
												throw new IllegalAccessException();
											}
										}
									}
								}
							}
						}
					}
					while (true) {
						if (Factory.mixHash(_state) == 69373138
								&& Factory.mixHash(_state) == (0x7b1af63e ^ _state)) {
							xorSeed = 0x7bf5781c ^ _state;
							if (Factory.mixHash(_state) == 76641946
									&& Factory.mixHash(_state) == (0x20010ab6 ^ _state)) {
								xorKey = 0x2fa4e302 ^ _state;
								if (Factory.mixHash(_state) == 242157852
										&& Factory.mixHash(_state) == (0x56247ff1 ^ _state)) {
									xorKey = 0x3bb4a155 ^ _state;
									throw new IOException("double");
								}
							}
						}
					}
				}
			}
			while (Factory.mixHash(_state) != 177090739 || Factory.mixHash(_state) != (0x53b07519 ^ _state)) {}
			xorSeed = 0x74ca0f93 ^ _state;
			throw new IOException("double");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Convenience entry that checks a quest against a fresh empty type list. With that list,
	 * types.contains is false for every requirement in the filter step.
	 */
	protected boolean ableToDoAllConditions(QuestAPI.Quest quest, int blackbox) {
		try {
			int _state = 0x2af0650e ^ (0x248e8d17 ^ (xorKey ^ blackbox));
			if (Factory.mixHash(_state) == 187293351) {
				// The blackbox 1511176571 must match what the three-argument overload expects when
				// combined with xorKey; changing it alters every later hash check on this path.
				return ableToDoAllConditions(quest, new ArrayList(), 1511176571);
			}
			while (true) {
				if (Factory.mixHash(_state) == 187293351 && Factory.mixHash(_state) == (0x2c3fd93b ^ _state)) {
					xorSeed = 0x7c0c3f3f ^ _state;
					if (Factory.mixHash(_state) == 138255195 && Factory.mixHash(_state) == (0x7a274b1 ^ _state)) {
						xorKey = 0x73d3331e ^ _state;
						throw new IllegalAccessException();
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Rejects a null quest before any call on it, and returns early for a completed quest.
	 * Otherwise it checks the quest's requirement list against typeList.
	 */
	protected boolean ableToDoAllConditions(QuestAPI.Quest quest, List typeList, int blackbox) {
		try {
			int _state = 0xbbf8910 ^ (0x525d013d ^ (xorKey ^ blackbox));
			if (Factory.mixHash(_state) == 77518802) {
				int _state2 = 0x12e069bc ^ _state;
				if (quest == null) {
					if (Factory.mixHash(_state2) == 113488289) {
						// Answer for a null quest. It comes from two constants XORed with _state2,
						// and its low bit is the boolean.
						return ((byte) (0x33322429 ^ (0x6d66b8cb ^ _state2)) & 1) != 0;
					}
					while (true) {
						if (Factory.mixHash(_state2) == 253479091
								&& Factory.mixHash(_state2) == (0x624d141f ^ _state2)) {
							xorKey = 0x7e7d0ffa ^ _state2;
							if (Factory.mixHash(_state2) == 53548349
									&& Factory.mixHash(_state2) == (0x9f0ec07 ^ _state2)) {
								xorKey = 0x15afa2d1 ^ _state2;
								if (Factory.mixHash(_state2) == 84221053
										&& Factory.mixHash(_state2) == (0x44402d5c ^ _state2)) {
									xorKey = 0x6dd14283 ^ _state2;
									if (Factory.mixHash(_state2) == 113488289
											&& Factory.mixHash(_state2) == (0x25e576ff ^ _state2)) {
										xorKey = 0x520393aa ^ _state2;
										throw new IOException();
									}
								}
							}
						}
					}
				}
				int _state3 = 0x348167d4 ^ _state2;
				// A completed quest takes its own early return, so its requirements are never
				// inspected.
				if ((quest.isCompleted() ? 1 : 0) != (0x6ad5fb36 ^ _state3)) {
					if (Factory.mixHash(_state3) == 251591789) {
						return ((byte) (0x552c04ce ^ (0x3ff9fff9 ^ _state3)) & 1) != 0;
					}
					while (Factory.mixHash(_state3) != 251591789 || Factory.mixHash(_state3) != (0xc86738c ^ _state3)) {}
					xorSeed = 0x21670041 ^ _state3;
					throw new IOException("double");
				}
				// Passes the same typeList and the blackbox 1674216703, which ableToToTheCondition
				// also uses for nested lists. A quest's own list and a nested list therefore enter
				// the private overload with the same blackbox.
				return ableToDoAllConditions(quest.getRequirements(), typeList, 1674216703);
			}
			while (Factory.mixHash(_state) != 77518802 || Factory.mixHash(_state) != (0x599bdb9b ^ _state)) {}
			xorSeed = 0xa9549a3 ^ _state;
			throw new IllegalAccessException("double");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Handles a requirement list in three cases: a null list, an empty list, and a non-empty list.
	 * The null and empty cases return early. A non-empty list is filtered and then checked with
	 * allMatch.
	 */
	private boolean ableToDoAllConditions(List requirementList, List types, int blackbox) {
		try {
			int _state = 0x32ad2115 ^ (0x3f21a15c ^ (xorKey ^ blackbox));
			l1: {
				if (Factory.mixHash(_state) == 267744370) {
					_state = 0x3acfe223 ^ _state;
					int _state2;
					if (requirementList != null) {
						if (Factory.mixHash(_state) == 98396381) {
							_state = 0x1add193c ^ _state;
							// The empty-list test is made only after the null test, because
							// isEmpty on a null list would throw NullPointerException.
							if ((requirementList.isEmpty() ? 1 : 0) != (0x1103ba1 ^ _state)) {
								if (Factory.mixHash(_state) == 16725750) {
									_state2 = 0x45453fc5 ^ _state;
									// Answer for an empty list. It uses the same constant as the
									// null-list answer further down, but _state2 is reached
									// through a different XOR.
									return ((byte) (0x44550465 ^ _state2) & 1) != 0;
								}
								while (Factory.mixHash(_state) != 16725750
										|| Factory.mixHash(_state) != (0x784ffa03 ^ _state)) {}
								xorKey = 0x28c43483 ^ _state;
								throw new RuntimeException("double");
							}
							l2: while (true) {
								switch (Factory.mixHash(_state)) {
								case 16725750:
									_state = 0x51755c64 ^ _state;
									break;
								case 1076779632:
									break;
								case 1117432932:
									continue;
								default:
									break l2;
								}
								// Streams are lazy, so this filter runs only while allMatch pulls
								// elements, and it stops at the first element that fails the
								// predicate. Its starting state reads the static xorSeed at the
								// moment each element is tested, not the instance xorKey.
								Stream stream = requirementList.stream().filter(requirement -> {
									try {
										int _state5 = 0x17b5a1a4 ^ (0x5c3a17cd ^ xorSeed);
										l4: {
											if (Factory.mixHash(_state5) == 140603706) {
												_state5 = 0x23579095 ^ _state5;
												byte result;
												// The raw list is cast element by element, so a
												// non-Requirement element fails here with
												// ClassCastException. The verdict depends on whether
												// types contains the element's requirement type.
												if ((types.contains(((QuestAPI.Requirement) requirement).getRequirementType()) ? 1 : 0)
														== (0x6df25ed7 ^ _state5)) {
													if (Factory.mixHash(_state5) == 84277810) {
														int _state6 = 0x3af28b29 ^ _state5;
														result = (byte) (0x5700d5ff ^ _state6);
														if (Factory.mixHash(_state6) == 143772060) {
															int _state7 = 0x6cdab91c ^ _state6;
															try {
																if (Factory.mixHash(_state7) != 66521391) {
																	throw null;
																}
																throw new IOException();
															} catch (IOException e) {
																switch (Factory.rotateLeft3(_state7)) {
																case -556570863:
																	_state6 = 0x61cd6bb9 ^ _state7;
																	break;
																case -87403669:
																	_state6 = xorInts(_state7, 625888566);
																	break;
																default:
																	throw new IllegalAccessException("Error in hash");
																}
																if (Factory.mixHash(_state6) == 244106327) {
																	while (true) {
																		switch (Factory.mixHash(_state6)) {
																		case 244106327:
																			{
																				return (result & 1) != 0;
																			}
																		case 592936424:
																			return (result & 1) != 0;
																		case 1240192098:
																			continue;
																		default:
																			break;
																		}
																		break;
																	}
																}
															}
														}
														while (true) {
															if (Factory.mixHash(_state6) == 244106327
																	&& Factory.mixHash(_state6) == (0x20db39cc ^ _state6)) {
																xorSeed = 0x10777755 ^ _state6;
																if (Factory.mixHash(_state6) == 143772060
																		&& Factory.mixHash(_state6)
																		== (0x2bbc4ffb ^ _state6)) {
																	xorSeed = 0x5681bc87 ^ _state6;
																	if (Factory.mixHash(_state6) == 204648474
																			&& Factory.mixHash(_state6)
																			== (0xdfdec8d ^ _state6)) {
																		xorSeed = 0x6c6ed299 ^ _state6;
																		throw new RuntimeException();
																	}
																}
															}
														}
													}
													while (Factory.mixHash(_state5) != 84277810
															|| Factory.mixHash(_state5) != (0x5d2fd6bb ^ _state5)) {}
													xorSeed = 0x27455b1e ^ _state5;
													throw new RuntimeException("double");
												}
												while (true) {
													switch (Factory.mixHash(_state5)) {
													case 84277810:
														_state5 = 0xf0958cc ^ _state5;
														break;
													case 296558861:
														break;
													case 1553114238:
														continue;
													default:
														break l4;
													}
													// Filter answer for the branch taken when the
													// contains test differs from the state-derived
													// value. Its low bit decides whether the element
													// stays in the stream.
													result = (byte) (0x62fb061b ^ _state5);
													if (Factory.mixHash(_state5) == 264649007) {
														break;
													}
													while (Factory.mixHash(_state5) != 264649007
															|| Factory.mixHash(_state5) != (0x1001dce6 ^ _state5)) {}
													xorSeed = 0x3605b20b ^ _state5;
													throw new RuntimeException("double");
												}
												return (result & 1) != 0;
											}
										}
										while (Factory.mixHash(_state5) != 140603706
												|| Factory.mixHash(_state5) != (0x5a95b22b ^ _state5)) {}
										xorSeed = 0x4a68c38a ^ _state5;
										throw new RuntimeException("double");
									} catch (Throwable t) {
										throw sneakyThrow(t);
									}
								});
								// Each requirement that survives the filter goes to
								// matchesCondition, then to ableToToTheCondition. That can call
								// back into this overload for the requirement's children, so
								// recursion depth follows how deeply requirements are nested.
								Predicate predicate = element -> matchesCondition(types,
										(QuestAPI.Requirement) element);
								if (Factory.mixHash(_state) == 197405032) {
									int _state3 = 0x18fd2c9f ^ _state;
									// If the filter drops every element, allMatch returns true, as
									// Stream.allMatch does on an empty stream. For example, a list
									// whose every requirement is filtered out counts as workable.
									boolean allMatch = stream.allMatch(predicate);
									if (Factory.mixHash(_state3) == 212293990) {
										return allMatch;
									}
									while (true) {
										if (Factory.mixHash(_state3) == 73727188
												&& Factory.mixHash(_state3) == (0x3da95de1 ^ _state3)) {
											xorSeed = 0x1a47c688 ^ _state3;
											if (Factory.mixHash(_state3) == 212293990
													&& Factory.mixHash(_state3) == (0x5e12cbfe ^ _state3)) {
												xorSeed = 0x5c44b8b1 ^ _state3;
												throw new RuntimeException("double");
											}
										}
									}
								}
								break l1;
							}
						}
						while (Factory.mixHash(_state) != 98396381
								|| Factory.mixHash(_state) != (0x2d94a32c ^ _state)) {}
						xorSeed = 0x738903c8 ^ _state;
						throw new IOException("double");
					}
					// Answer for a null list. It uses the same final constant as the empty-list
					// case.
					_state2 = xorInts(_state, 1603806969);
					return ((byte) (0x44550465 ^ _state2) & 1) != 0;
				}
			}
			while (true) {
				if (Factory.mixHash(_state) == 216174878 && Factory.mixHash(_state) == (0x7762f603 ^ _state)) {
					xorSeed = 0x1733a4d3 ^ _state;
					if (Factory.mixHash(_state) == 197405032 && Factory.mixHash(_state) == (0x14a8562a ^ _state)) {
						xorSeed = 0x25fe3360 ^ _state;
						if (Factory.mixHash(_state) == 267744370
								&& Factory.mixHash(_state) == (0x1c130da3 ^ _state)) {
							xorSeed = 0xaa15fd9 ^ _state;
							throw new RuntimeException();
						}
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Decides whether one requirement can be done. It first checks completion through
	 * isRequirementCompletedFix and then inspects the description text for two markers. A second
	 * marker match answers by whether FINISH_GALAXY_GATE is supported. COLLECT_LOOT requirements
	 * get an extra loot check. Types in availableOptions are judged by recursing into the
	 * requirement's own sub-requirements.
	 */
	private boolean ableToToTheCondition(QuestAPI.Requirement req, List types, int blackbox) {
		try {
			int _state = 0x522aa04b ^ (0x1dd1c627 ^ (xorKey ^ blackbox));
			l1: {
				if (Factory.mixHash(_state) == 67112962) {
					int _state2 = 0x5d5eb3cc ^ _state;
					l2: {
						// The completion check runs first; its outcome, compared with a
						// state-derived value, decides whether the description and type checks run
						// at all.
						if ((isRequirementCompletedFix(req, 2031507628) ? 1 : 0) == (0x197f8063 ^ _state2)) {
							_state = 0x541ecf4d ^ _state2;
							l3: {
								l4: {
									l5: {
										// A null description skips both marker tests and goes
										// straight to the COLLECT_LOOT test, through the XOR in
										// the else path below.
										if (req.getDescription() != null) {
											if (Factory.mixHash(_state) == 99402760) {
												_state2 = 0x6d1751a3 ^ _state;
												// The marker text is decoded with the current
												// _state2 as the seed, so it depends on the state at
												// this point. A fresh array is built for each call
												// because the decoder overwrites its input.
												if ((req.getDescription()
														.contains(thisIsAInsaneEncryptionMethod(firstDescriptionMarker(), _state2))
														? 1 : 0) != (0x20761e8d ^ _state2)) {
													if (Factory.mixHash(_state2) == 249887559) {
														return ((byte) (0x182b6748 ^ (0x385d79c5 ^ _state2)) & 1) != 0;
													}
													break l2;
												}
												while (true) {
													switch (Factory.mixHash(_state2)) {
													case 249887559:
														_state2 = 0x57ed98b3 ^ _state2;
														break;
													case 658616818:
														continue;
													case 1121354330:
														break;
													default:
														break l3;
													}
													if ((req.getDescription()
															.contains(thisIsAInsaneEncryptionMethod(secondDescriptionMarker(),
															_state2)) ? 1 : 0) != (0x779b863e ^ _state2)) {
														if (Factory.mixHash(_state2) == 129835907) {
															// When the second marker is present, the answer
															// depends only on whether FINISH_GALAXY_GATE is
															// among the supported types, whatever this
															// requirement's own type is.
															return availableOptions.contains(QuestAPI.Requirement.RequirementType.FINISH_GALAXY_GATE);
														}
														break l4;
													}
													_state2 = 0x592b83b4 ^ _state2;
													break l5;
												}
											}
											break l1;
										}
										_state2 = xorInts(_state, 1674660516);
									}
									int _state3;
									l8: {
										// equals is called on the returned type, so a requirement
										// whose type is null throws NullPointerException here.
										if ((req.getRequirementType()
												.equals(QuestAPI.Requirement.RequirementType.COLLECT_LOOT) ? 1 : 0)
												!= (0x2eb0058a ^ _state2)) {
											if (Factory.mixHash(_state2) != 175449099) {
												break l2;
											}
											_state3 = 0x6c299234 ^ _state2;
											ConditionChecker checker = this;
											if (Factory.mixHash(_state3) != 17421465) {
												break l8;
											}
											_state = 0x63f8ae6e ^ _state3;
											// A COLLECT_LOOT requirement is judged by its loot
											// data before the generic availableOptions check. One
											// outcome returns at once, and the other continues to
											// the membership test.
											if ((checker.isAbleToDoColletLootCondition(req, 902671740) ? 1 : 0)
													== (0x216139d0 ^ _state)) {
												if (Factory.mixHash(_state) == 11288930) {
													return ((byte) (0x4cbcf091 ^ (0x6dddc941 ^ _state)) & 1) != 0;
												}
												break l1;
											}
											_state3 = 0x199d054f ^ _state;
										} else {
											_state3 = 0x164c3915 ^ _state2;
										}
										byte result;
										l9: {
											// The requirement's own type must be among the
											// supported types before its children are checked.
											if ((availableOptions.contains(req.getRequirementType()) ? 1 : 0)
													!= (0x38fc3c9f ^ _state3)) {
												if (Factory.mixHash(_state3) == 241733000) {
													_state2 = 0x5bc32ad8 ^ _state3;
													ConditionChecker checker = this;
													if (Factory.mixHash(_state2) == 4872214) {
														_state2 = 0x3a2d4663 ^ _state2;
														// Recurses with the same types list and blackbox
														// 1674216703. A requirement with nested requirements
														// is therefore judged by the same filter and
														// allMatch rules as a quest's top-level list.
														if ((checker.ableToDoAllConditions(req.getRequirements(),
																types, 1674216703) ? 1 : 0) != (0x59125024 ^ _state2)) {
															if (Factory.mixHash(_state2) == 210969175) {
																_state2 = 0x5ad1fa89 ^ _state2;
																result = (byte) (0x3c3aaac ^ _state2);
																if (Factory.mixHash(_state2) == 59208641) {
																	int _mixed = xorInts(_state2,
																			1898856687);
																	try {
																		if (Factory.mixHash(_mixed)
																				!= 246187826) {
																			throw null;
																		}
																		throw new IllegalAccessException();
																	} catch (IllegalAccessException e) {
																		switch (Factory.rotateLeft3(_mixed)) {
																		case -1754312173:
																			_state2 = 0x479f2a91 ^ _mixed;
																			break;
																		case 1976977897:
																			_state2 = xorInts(_mixed,
																					466094574);
																			break;
																		default:
																			throw new IllegalAccessException("Error in hash");
																		}
																		if (Factory.mixHash(_state2) == 126771434) {
																			return (result & 1) != 0;
																		}
																		break l3;
																	}
																}
																break l2;
															}
															break l4;
														}
														while (true) {
															switch (Factory.mixHash(_state2)) {
															case 210969175:
																_state2 = 0x28f4f957 ^ _state2;
																break;
															case 938823473:
																break;
															case 1457281210:
																continue;
															default:
																while (Factory.mixHash(_state2) != 176802652
																		|| Factory.mixHash(_state2)
																		!= (0x3636e4ed ^ _state2)) {}
																xorKey = 0x5b873c3 ^ _state2;
																throw new IllegalAccessException("double");
															}
															break l9;
														}
													}
													break l3;
												}
												break l8;
											}
											_state2 = xorInts(_state3, 1226479084);
										}
										// Answer for the path where the type test or the child
										// check fell through. A hash mismatch here leads to the
										// loop below instead of a return.
										result = (byte) (0x71e6a973 ^ _state2);
										if (Factory.mixHash(_state2) != 212769192) {
											while (Factory.mixHash(_state2) != 212769192
													|| Factory.mixHash(_state2) != (0x33ce6aa1 ^ _state2)) {}
											xorKey = 0x79523e57 ^ _state2;
											throw new IllegalAccessException("double");
										}
										return (result & 1) != 0;
									}
									while (true) {
										if (Factory.mixHash(_state3) == 241733000
												&& Factory.mixHash(_state3) == (0x285f254c ^ _state3)) {
											xorKey = 0x429bd4c8 ^ _state3;
											if (Factory.mixHash(_state3) == 17421465
													&& Factory.mixHash(_state3) == (0x55668b68 ^ _state3)) {
												xorSeed = 0x17aef55b ^ _state3;
												throw new RuntimeException("double");
											}
										}
									}
								}
								while (true) {
									if (Factory.mixHash(_state2) == 129835907
											&& Factory.mixHash(_state2) == (0x3ff53e15 ^ _state2)) {
										xorKey = 0x6b6ac92e ^ _state2;
										if (Factory.mixHash(_state2) == 210969175
												&& Factory.mixHash(_state2) == (0x1d37b6e6 ^ _state2)) {
											xorKey = 0x1811fa7 ^ _state2;
											throw new IOException("double");
										}
									}
								}
							}
							while (true) {
								if (Factory.mixHash(_state2) == 126771434
										&& Factory.mixHash(_state2) == (0x4a0229e6 ^ _state2)) {
									xorSeed = 0x32f1737 ^ _state2;
									if (Factory.mixHash(_state2) == 4872214
											&& Factory.mixHash(_state2) == (0x3bfe19f7 ^ _state2)) {
										xorSeed = 0x41d9184c ^ _state2;
										throw new IllegalAccessException("double");
									}
								}
							}
						}
						if (Factory.mixHash(_state2) == 23531968) {
							return ((byte) (0x149c7f5b ^ (0xde3ff39 ^ _state2)) & 1) != 0;
						}
					}
					while (true) {
						if (Factory.mixHash(_state2) == 23531968
								&& Factory.mixHash(_state2) == (0x21e335b6 ^ _state2)) {
							xorSeed = 0x5be98791 ^ _state2;
							if (Factory.mixHash(_state2) == 175449099
									&& Factory.mixHash(_state2) == (0x37d64cff ^ _state2)) {
								xorSeed = 0x271f1e3a ^ _state2;
								if (Factory.mixHash(_state2) == 59208641
										&& Factory.mixHash(_state2) == (0x7f2f10c6 ^ _state2)) {
									xorKey = 0x557001e3 ^ _state2;
									if (Factory.mixHash(_state2) == 248774704
											&& Factory.mixHash(_state2) == (0xa3f3ff1 ^ _state2)) {
										xorSeed = 0x23f5ab90 ^ _state2;
										if (Factory.mixHash(_state2) == 155705475
												&& Factory.mixHash(_state2) == (0x48c2b0fd ^ _state2)) {
											xorKey = 0x5fbd2b6a ^ _state2;
											if (Factory.mixHash(_state2) == 249887559
													&& Factory.mixHash(_state2) == (0x33d94ac7 ^ _state2)) {
												xorSeed = 0x338df20f ^ _state2;
												throw new IllegalAccessException();
											}
										}
									}
								}
							}
						}
					}
				}
			}
			while (true) {
				if (Factory.mixHash(_state) == 246187826 && Factory.mixHash(_state) == (0x12354917 ^ _state)) {
					xorSeed = 0x2272374a ^ _state;
					if (Factory.mixHash(_state) == 99402760 && Factory.mixHash(_state) == (0x40e78fa3 ^ _state)) {
						xorSeed = 0x6bc667a9 ^ _state;
						if (Factory.mixHash(_state) == 41095036
								&& Factory.mixHash(_state) == (0x15d24905 ^ _state)) {
							xorKey = 0x3a3d4ba8 ^ _state;
							if (Factory.mixHash(_state) == 67112962
									&& Factory.mixHash(_state) == (0x2772b10a ^ _state)) {
								xorSeed = 0x5e43432a ^ _state;
								if (Factory.mixHash(_state) == 11288930
										&& Factory.mixHash(_state) == (0x182e90a1 ^ _state)) {
									xorKey = 0x2565d754 ^ _state;
									throw new IllegalAccessException("double");
								}
							}
						}
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Builds a CollectLootCondition from the requirement on every call, then answers according to
	 * whether it reports a box name. A null box name and a present box name take separate branches
	 * with separate result constants.
	 */
	private boolean isAbleToDoColletLootCondition(QuestAPI.Requirement requirement, int blackbox) {
		try {
			int _state = 0x5d079fa9 ^ (0x546bd965 ^ (xorKey ^ blackbox));
			if (Factory.mixHash(_state) == 9207697) {
				_state = 0x772574da ^ _state;
				CollectLootCondition condition = new CollectLootCondition(requirement, 358746429);
				if (Factory.mixHash(_state) == 74731883) {
					_state = 0x20dc0dd8 ^ _state;
					byte result;
					// getBoxName is the only property inspected; a null value selects the first
					// answer.
					if (condition.getBoxName(814021773) == null) {
						int _mixed = xorInts(_state, 734116628);
						result = (byte) (0xfddedae ^ _mixed);
						if (Factory.mixHash(_mixed) != 247329628) {
							while (Factory.mixHash(_mixed) != 247329628
									|| Factory.mixHash(_mixed) != (0x7297dbea ^ _mixed)) {}
							xorKey = 0x132736d9 ^ _mixed;
							throw new RuntimeException("double");
						}
						return (result & 1) != 0;
					}
					if (Factory.mixHash(_state) == 100060180) {
						int _state2 = 0x7b6d8d13 ^ _state;
						result = (byte) (0x5f71dba8 ^ _state2);
						if (Factory.mixHash(_state2) != 149735142) {
							while (true) {
								if (Factory.mixHash(_state2) == 149735142
										&& Factory.mixHash(_state2) == (0x1014ebc5 ^ _state2)) {
									xorKey = 0x6fbfc9cd ^ _state2;
									if (Factory.mixHash(_state2) == 13877995
											&& Factory.mixHash(_state2) == (0x10a9abf2 ^ _state2)) {
										xorKey = 0x6f09c8f4 ^ _state2;
										throw new IllegalAccessException("double");
									}
								}
							}
						}
						// Same throw-and-catch step as in isRequirementCompletedFix. A hash miss
						// escapes as NullPointerException, while a match is caught and rotateLeft3
						// picks the final state.
						int _state3 = 0x6e51de46 ^ _state2;
						try {
							if (Factory.mixHash(_state3) != 254687839) {
								throw null;
							}
							throw new IllegalAccessException();
						} catch (IllegalAccessException e) {
							switch (Factory.rotateLeft3(_state3)) {
							case -1996476551:
								_state = xorInts(_state3, 821123454);
								break;
							case -1927559320:
								_state = 0x1072247c ^ _state3;
								break;
							default:
								throw new IOException("Error in hash");
							}
							if (Factory.mixHash(_state) == 28591894) {
								return (result & 1) != 0;
							}
						}
					}
				}
			}
			while (true) {
				if (Factory.mixHash(_state) == 74731883 && Factory.mixHash(_state) == (0x56a323e4 ^ _state)) {
					xorKey = 0x1abf193 ^ _state;
					if (Factory.mixHash(_state) == 36482024 && Factory.mixHash(_state) == (0x48d5d5a0 ^ _state)) {
						xorSeed = 0x43118d58 ^ _state;
						if (Factory.mixHash(_state) == 100060180
								&& Factory.mixHash(_state) == (0x35e2de70 ^ _state)) {
							xorKey = 0x21a3770e ^ _state;
							if (Factory.mixHash(_state) == 9207697
									&& Factory.mixHash(_state) == (0x7af787dc ^ _state)) {
								xorKey = 0xc320bcb ^ _state;
								if (Factory.mixHash(_state) == 28591894
										&& Factory.mixHash(_state) == (0xf27e90f ^ _state)) {
									xorKey = 0x22d31737 ^ _state;
									throw new IllegalAccessException();
								}
							}
						}
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Adapter used by the stream predicate, which swaps the argument order to (requirement,
	 * types). Its starting state uses only xorKey with no blackbox, so it depends on the instance
	 * alone.
	 */
	private boolean matchesCondition(List types, QuestAPI.Requirement requirement) {
		try {
			int _state = 0x3e336513 ^ (0x682d13a9 ^ xorKey);
			if (Factory.mixHash(_state) == 18850658) {
				// The fixed blackbox 1151242699 pairs with xorKey to reach ableToToTheCondition's
				// first hash match.
				return ableToToTheCondition(requirement, types, 1151242699);
			}
			while (true) {
				if (Factory.mixHash(_state) == 166105352 && Factory.mixHash(_state) == (0x7bc1aef8 ^ _state)) {
					xorSeed = 0x67fc1475 ^ _state;
					if (Factory.mixHash(_state) == 18850658 && Factory.mixHash(_state) == (0x3910df51 ^ _state)) {
						xorKey = 0x3dc06b5 ^ _state;
						throw new IOException();
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	// XORs the data with the digits of the seed and a fixed key, then decodes it as UTF-16
	private static String thisIsAInsaneEncryptionMethod(byte[] data, int seed) {
		// The seed's decimal digits serve as a repeating key, and a negative seed includes its '-'
		// sign. For example, seed 123 gives '1','2','3', so data[3] is XORed with '1' again.
		byte[] seedBytes = Integer.toString(seed).getBytes();
		byte[] key = new byte[46];
		for (int index = 0; index < data.length; index++) {
			// The input array is modified in place. Callers pass a fresh array each time, so
			// repeated decodes do not stack XORs.
			data[index] ^= seedBytes[index % seedBytes.length];
			data[index] ^= key[index % key.length];
		}
		// Java's UTF-16 decoder honours a byte-order mark and otherwise reads big-endian. A
		// trailing odd byte becomes a replacement character.
		return new String(data, StandardCharsets.UTF_16);
	}
	
	/**
	 * A new array is returned on each call, which keeps the in-place decoder from changing the
	 * marker for later calls.
	 */
	private static byte[] firstDescriptionMarker() {
		return new byte[]{};
	}
	
	/**
	 * A new array is returned on each call for the same reason as the first marker.
	 */
	private static byte[] secondDescriptionMarker() {
		return new byte[]{};
	}
	
	private static int xorInts(int left, int right) {
		return left ^ right;
	}
	
	/**
	 * T is inferred as an unchecked type at each call site, so checked exceptions pass through
	 * without being declared. The RuntimeException return type lets callers write throw
	 * sneakyThrow(t), yet the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * Shared by all instances and by the stream filter lambda. It is set in the static initializer
	 * and reassigned by some branches, and it seeds each new instance's xorKey.
	 */
	private static int xorSeed = 0;
	/**
	 * Per-instance key set in the constructor and used as the starting point of every instance
	 * method's state. Being transient, it is skipped by Java serialization.
	 */
	private transient int xorKey;
	/**
	 * Sized for 17 entries, each assigned in the static initializer below.
	 */
	private static String[] placeholders = new String[17];
	
	static {
		placeholders[0] = "";
		placeholders[1] = "";
		placeholders[2] = "";
		placeholders[3] = "";
		placeholders[4] = "";
		placeholders[5] = "";
		placeholders[6] = "";
		placeholders[7] = "";
		placeholders[8] = "";
		placeholders[9] = "";
		placeholders[10] = "";
		placeholders[11] = "";
		placeholders[12] = "";
		placeholders[13] = "";
		placeholders[14] = "";
		placeholders[15] = "";
		placeholders[16] = "";
		// Runs during class initialization, before xorSeed is set. An unchecked exception here
		// would fail initialization of this class.
		ofus.get("");
		// Random with a fixed seed yields the same first nextInt on every run, so xorSeed starts
		// with the same value each time the class loads. Every later xorKey is derived from that
		// value.
		xorSeed = 0x5981d762 ^ new Random(-1574683532742015631L).nextInt();
	}
	
}
