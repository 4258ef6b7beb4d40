/*
 * Reads the level text file for a world and level number, builds the board, player, monsters and
 * solution from it, and hands them to LevelScreen. Lines are picked by position after splitting.
 * Entries 4 to 10 hold seven rows of tile codes, entry 13 the star-move count and entry 16 the
 * solution. Entry 19 holds the player, and each later entry one monster. Tiles go into gameBoard
 * and tileGroup, and monsters into monsterArray and monsterGroup. The player is built before any
 * monster because each Chaser receives it. cloneArray is passed on empty.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Puppets.Chaser;
import com.cyrarix.moonrise.GameObjects.Puppets.Pather;
import com.cyrarix.moonrise.GameObjects.Puppets.Player;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.GameObjects.Tiles.ArtifactTile;
import com.cyrarix.moonrise.GameObjects.Tiles.BasicTile;
import com.cyrarix.moonrise.GameObjects.Tiles.CageTile;
import com.cyrarix.moonrise.GameObjects.Tiles.CloneTile;
import com.cyrarix.moonrise.GameObjects.Tiles.CrumbledTile;
import com.cyrarix.moonrise.GameObjects.Tiles.DeathTile;
import com.cyrarix.moonrise.GameObjects.Tiles.EmptyTile;
import com.cyrarix.moonrise.GameObjects.Tiles.PowerTile;
import com.cyrarix.moonrise.GameObjects.Tiles.PushTile;
import com.cyrarix.moonrise.GameObjects.Tiles.SpinTile;
import com.cyrarix.moonrise.GameObjects.Tiles.TeleportTile;
import com.cyrarix.moonrise.GameObjects.Tiles.UnlockTile;
import com.cyrarix.moonrise.Screens.LevelScreen;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LevelLoader {
    private String data;
    private Player player;
    private Tile[][] gameBoard = new Tile[7][7];
    private Array<Puppet> cloneArray = new Array<Puppet>();
    private Array<Puppet> monsterArray = new Array<Puppet>();
    private Array<String> solution = new Array<String>();
    private int starMoves;
    private Level level;
    private String path;
    private LevelScreen levelScreen;
    private Group playerGroup;
    private Group monsterGroup;
    private Group tileGroup;

    public LevelLoader(int worldNumber, int levelNumber, LevelScreen levelScreen, Level level, Group playerGroup, Group monsterGroup, Group tileGroup){
        this.levelScreen=levelScreen;
        this.level=level;
        // World 2, level 5 gives levels/w2/w2l5.txt.
        path="levels/w"+ String.valueOf(worldNumber)+"/w"+ String.valueOf(worldNumber)+"l"+ String.valueOf(levelNumber)+".txt";
        this.playerGroup=playerGroup;
        this.monsterGroup=monsterGroup;
        this.tileGroup=tileGroup;
    }

    public void load(){
        try {
            InputStream is = Gdx.files.internal(path).read();
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            data="";

            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined with '!' and split back later, so level files must not contain
                // '!'. A blank line keeps its entry, so later indices stay in place.
                data=data+line+"!";
            }
            in.close();
            System.out.println(data);
        } catch (Exception e) {
            // A missing file or any read error aborts loading with an unchecked exception naming
            // the path.
            throw new RuntimeException("Could not read " + path, e);
        }

        String[] lines = data.split("!");
        // Entry 4 becomes the top row: y = 10 - i maps entries 4 to 10 onto y 6 to 0, and o gives
        // x 0 to 6. Each row needs at least seven space-separated codes.
        for(int i=4;i<11;i++){
            String[] actions = lines[i].split(" ");
            for(int o=0;o<7;o++){
                addTile(o,10-i,actions[o]);
            }
        }

        // The count is read here and passed to LevelScreen with the rest of the level.
        starMoves = Integer.parseInt(lines[13]);

        // Tokens other than U, D, R and L are skipped, so a blank solution line gives an empty
        // solution.
        String[] moves = lines[16].split(" ");
        for(int i=0;i<moves.length;i++){
            if(moves[i].equals("U")){solution.add("UP");}
            if(moves[i].equals("D")){solution.add("DOWN");}
            if(moves[i].equals("R")){solution.add("RIGHT");}
            if(moves[i].equals("L")){solution.add("LEFT");}
        }

        // After PLAYER is removed, the first two characters are the x and y digits: PLAYER34
        // places the player at x 3, y 4. Coordinates are single digits.
        Coordinates playPosition = new Coordinates(Integer.parseInt(lines[19].replace("PLAYER","").substring(0,1)),Integer.parseInt(lines[19].replace("PLAYER","").substring(1,2)));
        player = new Player(playPosition,gameBoard,level);
        playerGroup.addActor(player);
        // Every entry after the player line is passed to createMonster; entries matching neither
        // monster keyword add nothing.
        for(int i=20;lines.length>i;i++){
            createMonster(lines[i]);
        }

        levelScreen.loadLevel(gameBoard,player,cloneArray,monsterArray,solution,starMoves);
        System.out.println("Loading finished");
    }

    /**
     * Codes are matched with contains and every check runs, so an unmatched code leaves the cell
     * null; Level skips null cells.
     */
    private void addTile(int x, int y, String action){
        if(action.contains("BASIC")){
            BasicTile tile = new BasicTile(new Coordinates(x,y));
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("CLONE")){
            CloneTile tile = new CloneTile(new Coordinates(x,y),level);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("EMPTY")){
            EmptyTile tile = new EmptyTile(new Coordinates(x,y));
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("PUSH")){
            String direction = "";
            // The suffix after PUSH selects the direction. An unknown suffix passes an empty
            // string.
            if(action.replace("PUSH","").equals("U")) {direction="UP";}
            if(action.replace("PUSH","").equals("D")) {direction="DOWN";}
            if(action.replace("PUSH","").equals("R")) {direction="RIGHT";}
            if(action.replace("PUSH","").equals("L")) {direction="LEFT";}

            PushTile tile = new PushTile(new Coordinates(x,y),direction);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("POWER")){
            PowerTile tile = new PowerTile(new Coordinates(x,y),level);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("UNLCK")){
            UnlockTile tile = new UnlockTile(new Coordinates(x,y),level);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("ARTF")){
            // The number after ARTF is parsed as an int, so ARTF2 gives 2; a non-numeric suffix
            // throws NumberFormatException.
            ArtifactTile tile = new ArtifactTile(new Coordinates(x,y),Integer.parseInt(action.replace("ARTF","")),level);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("CAGE")){
            CageTile tile = new CageTile(new Coordinates(x,y));
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("DEATH")){
            DeathTile tile = new DeathTile(new Coordinates(x,y));
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("CRMBL")){
            CrumbledTile tile = new CrumbledTile(new Coordinates(x,y));
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }
        if(action.contains("TEL")){
            // The target uses the same two-digit x/y format as the player: TEL52 points to x 5, y
            // 2.
            Coordinates teleportPosition = new Coordinates(Integer.parseInt(action.replace("TEL","").substring(0,1)),Integer.parseInt(action.replace("TEL","").substring(1,2)));
            TeleportTile tile = new TeleportTile(new Coordinates(x,y),teleportPosition);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }

        if(action.contains("SPN")){
            boolean clockwise = false;
            // Codes containing CW pass true; any other SPN code passes false.
            if(action.contains("CW")) clockwise = true;
            SpinTile tile = new SpinTile(new Coordinates(x,y),level,clockwise);
            gameBoard[x][y] = tile;
            tileGroup.addActor(tile);
        }

    }

    private void createMonster(String action){
        if(action.contains("CHASER")){
            // Same two-digit format as the player; the chaser receives the already created player.
            Coordinates monsterPosition = new Coordinates(Integer.parseInt(action.replace("CHASER","").substring(0,1)),Integer.parseInt(action.replace("CHASER","").substring(1,2)));
            Chaser chaser = new Chaser(monsterPosition,gameBoard,player);
            monsterArray.add(chaser);
            monsterGroup.addActor(chaser);
        }
        if(action.contains("PATHER")){
            // A pather entry is a position token followed by space-separated path letters.
            // PATHER12 U U L starts at x 1, y 2 with the path UP, UP, LEFT; unknown letters leave
            // null in the path.
            String[] data = action.split(" ");
            Coordinates monsterPosition = new Coordinates(Integer.parseInt((data[0].replace("PATHER","")).substring(0,1)),Integer.parseInt((data[0].replace("PATHER","")).substring(1,2)));
            String path[] = new String[data.length-1];
            for (int i=1;i<data.length;i++){
                if(data[i].equals("U")){path[i-1]="UP";}
                if(data[i].equals("D")){path[i-1]="DOWN";}
                if(data[i].equals("R")){path[i-1]="RIGHT";}
                if(data[i].equals("L")){path[i-1]="LEFT";}
            }
            Pather pather = new Pather(monsterPosition,gameBoard,path);
            monsterArray.add(pather);
            monsterGroup.addActor(pather);
        }
    }
}
