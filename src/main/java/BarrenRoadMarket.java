/*
 * Defines a small walled market room as an Environment: an 8-row by 6-column tile grid drawn from
 * three images in images.jar, two merchants who stay put, and the rules for walking. drawBack
 * paints the grid offset by the pixel origin X0/Y0. isMoveOK tests a target cell against the grid
 * and against every character, and move reacts once a step is done. Stepping onto the entrance
 * cell asks Land to switch to the home village. The constructor blocks until all images load, so
 * the first draw has complete tiles.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

class BarrenRoadMarket extends Environment {
	/**
	 * Serves as both a tile code in imageArr and the entrance id passed in as ent. It has the same
	 * value 0 as NONE, so any 0 cell in the grid is treated as the exit by isMoveOK and move.
	 */
	public static final int ENTRANCE		= 0;
	
	private static final int NONE			= 0;
	private static final int WALL			= 1;
	private static final int FLOOR			= 2;
	private static final int ARMOR			= 3;		

	private ArrayList altCharArr; 
	
	private Image wall;
	private Image floor;
	private Image armor;
	
	/**
	 * Indexed [row][column], that is [y][x]. The only exit sits at y=4, x=5 on the right wall. The
	 * ARMOR cell at (1,1) is drawn but cannot be walked on, because isMoveOK accepts only FLOOR
	 * and ENTRANCE.
	 */
	private int[][] imageArr = {
			{ WALL, WALL, WALL, WALL, WALL, WALL},
			{ WALL, ARMOR, FLOOR, FLOOR, FLOOR, WALL},
			{ WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},			
			{ WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},						
			{ WALL, FLOOR, FLOOR, FLOOR, FLOOR, ENTRANCE},			
			{ WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},
			{ WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},									
			{ WALL, WALL, WALL, WALL, WALL, WALL},
	};
		
	private Land land;
	private JPanel dispPanel;
	
	private int entrance;
	
	public BarrenRoadMarket(Land land, JPanel dispPanel, int ent) {
		this.land		= land;
		this.dispPanel	= dispPanel;	
		entrance		= ent;
		
		// All three images share tracker id 0, so waitForAll waits for every one of them. Any
		// exception is ignored, and construction goes on even if the wait is cut short.
		MediaTracker tracker = new MediaTracker(this.dispPanel);
		JarResources jr		= new JarResources(new File("images.jar").getAbsolutePath());			
		wall				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/backs/wall2.gif"));
		floor				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/backs/floor5.gif"));
		armor				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/backs/armor1.gif"));
         
		tracker.addImage(wall,0);
		tracker.addImage(floor,0);
		tracker.addImage(armor,0);
        
        try {
         tracker.waitForAll();
        } catch(Exception exc){}
                
        // Only the ENTRANCE entry sets the pixel origin; other values of ent leave X0 and Y0 at 0.
        // For example, cell (x=2, y=3) is drawn at (225 + 2*BLOCK_SIZE, 100 + 3*BLOCK_SIZE).
        if(entrance == ENTRANCE) {
        	X0	= 225;
        	Y0	= 100;        	
        }
        
        createAltChars();
	}

	/**
	 * Builds two merchants with the merch1 sprites, at x=1, y=2 and x=1, y=5. Both are floor
	 * cells, and canMove is false for each.
	 */
	private void createAltChars() {
		altCharArr = new ArrayList();	
		
		// Land.BARREN_ROAD_MARKET together with these names selects their lines in
		// Dialog.showTalkDialog.
		Character charac = new Character(1, 2, "merch1", Land.BARREN_ROAD_MARKET, dispPanel);
		charac.setName("Eileen");
		charac.setCanMove(false);
		altCharArr.add(charac);
		
		charac = new Character(1, 5, "merch1", Land.BARREN_ROAD_MARKET, dispPanel);
		charac.setName("Jack");
		charac.setCanMove(false);
		altCharArr.add(charac);		
	}			
	
	public ArrayList getAltChars() {
		return altCharArr;
	}
	
	/**
	 * Cell (4,4) is the floor cell just left of the exit at (5,4).
	 */
	public Point getInitPos() {
		return new Point(4,4);
	}
	
	/**
	 * Draws the grid row by row. ENTRANCE cells draw nothing, so the panel background shows
	 * through there. An ARMOR cell draws floor first and then armor on top of it, so the armor
	 * image overlays the floor.
	 */
	public void drawBack(Graphics g) {
		int x0, y0;
		for(int i = 0; i < imageArr.length; i++) {
			y0 = i * Land.BLOCK_SIZE + this.Y0;
			for(int j = 0; j < imageArr[i].length; j++) {
				x0 = j * Land.BLOCK_SIZE + X0;
				if(imageArr[i][j] == WALL) {
						 g.drawImage(wall, x0, y0, this.dispPanel);
                 
				}
				else if(imageArr[i][j] == FLOOR) {
						 g.drawImage(floor, x0, y0, this.dispPanel);                
				}	
				else if(imageArr[i][j] == ARMOR) {
						 g.drawImage(floor, x0, y0, this.dispPanel);    
						 g.drawImage(armor, x0, y0, this.dispPanel);        						 
				}					
			}
		}		
	}
	
	public boolean isBackStatic() {
		return true;
	}
	
	/**
	 * The target must lie below the grid's width and height and be FLOOR or ENTRANCE. It is then
	 * rejected if any character in the passed lists stands on it; the parameter altCharArr hides
	 * the field of the same name. Each loop stops as soon as ok turns false. For example, (1,2) is
	 * FLOOR but a merchant stands there, so the result is false. The type argument is not read.
	 */
	public boolean isMoveOK(int x, int y, int type, ArrayList playerArr, ArrayList altCharArr) {
		boolean ok = false;
		if(y < imageArr.length && x < imageArr[0].length) {
						
			if(imageArr[y][x] == FLOOR || imageArr[y][x] == ENTRANCE)
				ok = true;			
			
		}
		
		for(int i=0; i < altCharArr.size() && ok; i++) {
			Character altChar = (Character)altCharArr.get(i);
			int altX = altChar.getX();
			int altY = altChar.getY();			
			if(x == altX && y == altY) {
				ok = false;
			}		
		}

		for(int i=0; i < playerArr.size() && ok; i++) {
			Character playerChar = (Character)playerArr.get(i);
			int playerX = playerChar.getX();
			int playerY = playerChar.getY();			
			if(x == playerX && y == playerY) {
				ok = false;
			}		
		}

		
		return ok;
	}
	
	/**
	 * Only the arrival cell is read; xDelta and yDelta are ignored.
	 */
	public void move(int x, int y, int xDelta, int yDelta) {
		// Stepping onto the entrance leaves for the village, arriving outside the market's door.
		if(imageArr[y][x] == ENTRANCE) {
			this.land.changeEnv(Land.HOME_VILLAGE, HomeVillage.MARKET);
		}
	}

	/**
	 * This area handles no keys of its own.
	 */
	public boolean doKeyPress(int key, ArrayList playerArr, ArrayList altCharArr) {
		return false;
	}
	

}
