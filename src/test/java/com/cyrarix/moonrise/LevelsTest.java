/*
 * Reads each of the 40 level files of worlds 1 to 4, swipes the solution it holds, and checks the
 * win message and the saved move count with its star.
 */
package com.cyrarix.moonrise;

import com.badlogic.gdx.Gdx;
import com.cyrarix.moonrise.Helper.AssetLoader;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LevelsTest extends GameTest {

    /** Every level is won by swiping its own solution, and the move count is saved with its star. */
    @Test
    public void everySolutionWinsItsLevel() {
        for (int world = 1; world <= 4; world++) {
            for (int level = 1; level <= 10; level++) {
                String[] lines = Gdx.files.internal("levels/w" + world + "/w" + world + "l" + level + ".txt").readString().split("\n");
                // The seventeenth line holds the solution as moves split by spaces, and the
                // fourteenth its count: "U R R D" must come with "4".
                int moves = lines[16].split(" ").length;
                assertEquals(lines[13], String.valueOf(moves));

                play(world, level, lines[16]);
                frames(2);

                String where = "w" + world + "l" + level;
                assertTrue(where, shows("Level Completed!"));
                // A world's save has one entry per level split by spaces; a win with 4 moves must
                // be stored as "4S".
                assertEquals(where, moves + "S", AssetLoader.loadWorldSave(world).split(" ")[level - 1]);
            }
        }
    }
}
