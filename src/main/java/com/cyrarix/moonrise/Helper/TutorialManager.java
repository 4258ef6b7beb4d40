/*
 * Maps a world and level number to the tutorial popup for that level, building a fresh popup from
 * fixed texts and an image on each call. Only thirteen pairs have a popup; the comparisons are
 * exact, and any other pair yields null. The manager holds no state, so call order doesn't matter.
 */
package com.cyrarix.moonrise.Helper;

import com.cyrarix.moonrise.UIElements.TutorialPopup;

public class TutorialManager {

	public TutorialManager() {

	}

	/**
	 * Each popup gets, in order, a heading, a line of in-character speech, a short statement of
	 * the rule being taught, and an illustration from AssetLoader.
	 */
	public TutorialPopup getPopup(int world, int level) {

		// World 1 covers the basics: reaching the artifact, key tiles, mirrored copies, then hints
		// and star ratings.
		if (world == 1 && level == 1) {
			return new TutorialPopup("Hello there!",
					"I'm so glad you made it.\nMy name is Jack Reno, explorer!"
							+ "\nWait... Is that an artifact over there?\nWe're gonna be rich!",
					"Make Jack collect the artifact\nby swiping towards it.", AssetLoader.tutorial1);
		} else if (world == 1 && level == 2) {
			return new TutorialPopup("Where is it?",
					"Hmm, I can´t see the artifact.\nIt must be sealed inside a tile.\n"
							+ "Well, I'm sure we will find a way\nto release it!",
					"Activate all Key Tiles at the same time\nto make the artifact appear.", AssetLoader.tutorial2);
		} else if (world == 1 && level == 3) {
			return new TutorialPopup("Two of you!",
					"Woha, I've seen those before!\nThese tiles use mystic powers\nto create a perfect copy of you."
							+ "\nLet's try it out!",
					"Every copy of Reno does\nthe opposite of what the original does.", AssetLoader.tutorial3);
		} else if (world == 1 && level == 7) {
			// Level 7 is tested before level 5; since each branch matches one exact pair, the
			// order of branches changes nothing.
			return new TutorialPopup("Starmoves!",
					"These ruins seem very dangerous,\nyou know.\nLet's make sure we get outta here\nas quick as possible!",
					"Finishing a level with minimum moves\nwill grant you a golden star.", AssetLoader.tutorialBonus1);
		} else if (world == 1 && level == 5) {
			return new TutorialPopup("HEEEEELLLLP!",
					"Even the best explorer\nsometimes gets stuck.\nBut no worries, I can ask\nmy Babbling Book for help.",
					"Tapping the question mark\nwill show you how the level is done.", AssetLoader.tutorialBonus2);
		} else if (world == 2 && level == 1) {
			// World 2 only needs the cracked-tile popup on its first level.
			return new TutorialPopup("The Floor is Lava!",
					"Holy, do you feel that?\nThe ground is shaking!\nI'm afraid some tiles might collapse!",
					"Cracked tiles can be used once\nbefore they collapse.", AssetLoader.tutorial4);

		} else if (world == 3 && level == 1) {
			// World 3 brings in arrow tiles, then spin tiles at level 4 and power tiles at level
			// 7.
			return new TutorialPopup("Get Back!",
					"If I remember correctly\nthese tiles can bend your will,\nmaking you follow their orders.",
					"Reno has to follow the arrows\nwhen standing on them.", AssetLoader.tutorial5);

		} else if (world == 3 && level == 4) {
			return new TutorialPopup("Dizzy?", "Ha, now that looks like fun.\nNow we decide where\nthe journey goes",
					"Spin Tiles rotate all tiles\nwith arrows by 90 degrees.", AssetLoader.tutorial6);

		} else if (world == 3 && level == 7) {
			return new TutorialPopup("Feel the Power.",
					"These Power Tiles will activate\nother tiles when standing on them.\nLike the one with the skull."
							+ "\n Very deadly when active!",
					"Some tiles change when powered.", AssetLoader.tutorial7);

		} else if (world == 4 && level == 1) {
			// World 4 teaches powered traps and portals, then the two monster kinds at levels 6
			// and 9.
			return new TutorialPopup("Ha, caught one!",
					"Aah, I've used this trap myself.\nIt's very simple.\nTraps you inside when powered.",
					"These tiles can't be entered\nor left when powered.", AssetLoader.tutorial8);

		} else if (world == 4 && level == 3) {
			return new TutorialPopup("Portals online!",
					"I thought those didn't exist. \nThis is incredible!\nLet's see if we can get them to work.",
					"These tiles will teleport you\nwhen powered.", AssetLoader.tutorial9);

		} else if (world == 4 && level == 6) {
			return new TutorialPopup("Don't touch that!",
					"What a disgusting creature!\nRepeating the same steps\nover and over and over.",
					"These monsters follow their list\nof commands no matter what.", AssetLoader.tutorial10);

		} else if (world == 4 && level == 9) {
			return new TutorialPopup("Flee!",
					"Oh no, I think it saw us!\nThese monsters are out for us!\nMake sure to stay away from them.",
					"These monsters will try to\nget as close to you as possible.", AssetLoader.tutorial11);

		}

		// Levels without a tutorial, and worlds outside 1 to 4, end here, so callers must check
		// for null before showing anything.
		return null;
	}
}
