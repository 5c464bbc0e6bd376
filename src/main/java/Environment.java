/*
 * Lists what every area supplies: a start cell, its other characters, background drawing, walk
 * checks, a reaction to a finished step, and key handling. X0 and Y0 give the grid's pixel origin.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;

abstract class Environment {
	public int AREA_WIDTH;
	public int AREA_HEIGHT;
	public int X0;
	public int Y0;

	public abstract Point getInitPos();

	public abstract ArrayList getAltChars();

	public abstract void drawBack(Graphics g);

	public abstract boolean isMoveOK(int x, int y, int type,
			ArrayList playerArr, ArrayList altCharArr);

	public abstract boolean isBackStatic(); // can draw back once, saved in
	// image

	public abstract void move(int x, int y, int xDelta, int yDelta);

	public abstract boolean doKeyPress(int key, ArrayList playerArr,
			ArrayList altCharArr);
}
