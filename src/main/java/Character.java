/*
 * Represents a figure on the map: its tile position, the id of its current environment, the way it
 * faces, and four sprites loaded from images.jar by id. setX and setY turn the figure toward the
 * change before storing the new value, while setLoc moves it without turning. getImage then picks
 * the sprite that matches the facing. moveMade and canMove are flags that this class only stores
 * for other code to set and read.
 */
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JPanel;

class Character {
	public static final int HERO	= 1;
	public static final int ALT		= 2;
	
	protected int currEnv;
	protected int locX;
	protected int locY;
	
	/**
	 * Only subclasses set this; Hero sets HERO. The base constructor leaves it 0, which is neither
	 * HERO nor ALT.
	 */
	protected int type;
	
	/**
	 * Builds the sprite paths "img/chars/<id> left.gif", " back.gif", " right.gif" and "
	 * front.gif", and also serves as the starting name.
	 */
	protected String id;
	protected String name;
	
	protected Image imageL;	
	protected Image imageU;
	protected Image imageR;	
	protected Image imageD;	
	
	// 1 = left, 2 = up, 3 = right, 4 = down
	protected int dir;
	protected boolean moveMade;
	protected boolean canMove;
	
	/**
	 * Loads no sprites and leaves dir at 0, so getImage falls through to imageD, which is still
	 * null.
	 */
	public Character() { 
		
	}
	
	public Character(int locX, int locY, String id, int currEnv, JPanel dispPanel) {
		this.currEnv	= currEnv;
		this.locX		= locX;
		this.locY		= locY;
		this.id			= id;
		this.name		= id;
		dir				= Land.DOWN;
		moveMade		= false;
		canMove			= true;
		
		// The four sprites share tracker id 0, and waitForAll blocks until all have loaded. Any
		// exception is swallowed.
		MediaTracker tracker = new MediaTracker(dispPanel);
		JarResources jr		= new JarResources(new File("images.jar").getAbsolutePath());		
		imageL				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/chars/" + this.id + " left.gif"));
		imageU				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/chars/" + this.id + " back.gif"));	
		imageR				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/chars/" + this.id + " right.gif"));	
		imageD				= Toolkit.getDefaultToolkit().createImage(jr.getResource("img/chars/" + this.id + " front.gif"));			
		
		tracker.addImage(imageL,0);
        tracker.addImage(imageU,0);
        tracker.addImage(imageR,0);
        tracker.addImage(imageD,0);   
        
        try {
        	tracker.waitForAll();
        } catch(Exception e) { 

        }
	}

	public int getX() {
		return locX;
	}

	/**
	 * Compares against the old position before storing, to pick the facing. For example, with locX
	 * 3, setX(2) faces LEFT. setX(3) leaves dir unchanged but still stores the value.
	 */
	public void setX(int x) {
		if(x < getX())
			dir	= Land.LEFT;
		else if(x > getX())
			dir	= Land.RIGHT;		
		
		this.locX	= x;
	}

	public int getY() {
		return locY;
	}

	public void setY(int y) {
		if(y < getY())
			dir	= Land.UP;
		else if(y > getY())
			dir	= Land.DOWN;		
		
		this.locY	= y;
	}
	
	public Point getLoc() {
		return new Point(getX(), getY());
	}	
	
	/**
	 * Moves without changing dir; the double coordinates are truncated to int.
	 */
	public void setLoc(Point loc) {
		this.locX	= (int)loc.getX();
		this.locY	= (int)loc.getY();
	}
	
	public void setLoc(int x, int y) {
		this.locX	= x;
		this.locY	= y;
	}	
	
	/**
	 * Values other than the four directions are ignored, so dir always keeps a direction.
	 */
	public void setDir(int d) {
		if(d == Land.LEFT || d == Land.UP || d == Land.RIGHT || d == Land.DOWN)				
			this.dir	= d;		
	}
	
	public int getDir() {
		return this.dir;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public int getType() {
		return this.type;
	}

	/**
	 * Any dir that is not LEFT, UP or RIGHT, including 0, gets the front-facing sprite.
	 */
	public Image getImage() {
		if(dir == Land.LEFT)
			return imageL;
		else if(dir == Land.UP)
			return imageU;
		else if(dir == Land.RIGHT)
			return imageR;		
		else		
			return imageD;
	}

	public int getCurrEnv() {
		return currEnv;
	}
	
	public void setCurrEnv(int currEnv) {
		this.currEnv = currEnv;
	}		

	public boolean isMoving() {
		return moveMade;
	}
	
	public void setMoving(boolean moveMade) {
		this.moveMade = moveMade;
	}
	
	public boolean canMove() {
		return this.canMove;
	}
	
	public void setCanMove(boolean canMove) {
		this.canMove = canMove;
	}	
}
