/*
 * Holds the game state and drives each turn: the current Environment, the hero list, the list of
 * other characters, the dialog flags and two animation counters. move and moveAltChars change
 * positions through the environment's isMoveOK and move. draw paints the environment, the
 * characters and at most one dialog, then advances the counters. doKeyPress opens dialogs or hands
 * other keys to the environment. A change of environment takes two steps: changeEnv records the
 * target and starts a timer on the display panel, and changeEnvNow builds the new Environment and
 * places the hero at its start cell.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

class Land
{
  public static final String imgCharDir  = "img/chars/";
  
  public static final String imgBackDir  = "img/backs/";
  
  /**
   * Environment ids handled by changeEnvNow; the second argument to changeEnv is an entrance code
   * of the target class.
   */
  public static final int    HOUSE             = 1;
  public static final int    HOUSE_BASEMENT    = 2;
  
  public static final int    HOME_VILLAGE      = 3;
  public static final int    WEST_BARREN_ROAD  = 4;
  public static final int    EAST_BARREN_ROAD  = 5;
  public static final int    BARREN_ROAD_MARKET = 6;
  
  public static final int    WILHELM           = 7;
  
  public static final int    OUTSIDE_WILHELM   = 8;
  
  /**
   * Directions used both for facing and for moveDir.
   */
  public static final int    LEFT              = 1;
  public static final int    UP                = 2;
  public static final int    RIGHT             = 3;
  public static final int    DOWN              = 4;
  
  public static final int    MAX_AREA_WIDTH    = 28;
  public static final int    MAX_AREA_HEIGHT   = 16;
  
  /**
   * Edge of one grid cell in pixels; every drawing position is a cell index times this plus the
   * environment's X0 or Y0.
   */
  public static final int    BLOCK_SIZE        = 25;
  
  /**
   * Results returned by moveAltChars.
   */
  public static final int    NO_ONE_CAN_MOVE  = 1;
  public static final int    SOMEONE_MOVED    = 2;
  public static final int    NO_ONE_MOVED     = 3;
  
  private JFrame             frame;
  private JPanel             dispPanel;
  private JLabel             statusBar;
  
  private ArrayList          mainCharArr;
  private ArrayList          altCharArr;
  
  private Environment        currEnv;
  private int                newEnv;
  private int                initLoc;
  
  /**
   * Animation counters for the hero's move and for the other characters' moves: -1 when idle,
   * otherwise 1 to 4, raised by one on each draw and reset to -1 after step 4.
   */
  private int                moveStep;
  private int                moveStep2;
  /**
   * Direction of the hero's last successful move; it offsets drawings while moveStep runs.
   */
  private int                moveDir;
  private boolean            talkDialogActive;
  /**
   * Index into altCharArr of the character being talked to; it matters only while talkDialogActive
   * is true.
   */
  private int                talkDialogIndex;
  private boolean            itemDialogActive;
  private boolean            statusDialogActive;

  public Land( JFrame frame, JPanel dispPanel, JLabel statusBar )
  {
    this.frame     = frame;
    this.dispPanel = dispPanel;
    this.statusBar = statusBar;
    
    init();
  }
  
  /**
   * Used by the constructor and by restart; it leaves the hero list empty, so init(String, int)
   * must add the hero before move or changeEnvNow read element 0.
   */
  private void init()
  {
    currEnv        = new House( this, dispPanel, House.BED );

    mainCharArr    = new ArrayList(); // Heros
    
    altCharArr     = currEnv.getAltChars(); // Non-player characters

    moveStep       = -1; // -1 means no movement in progress
  }
  
  public void init( String heroName, int charType )
  {
    currEnv        = new House( this, dispPanel, House.BED );
    
    Point  loc     = currEnv.getInitPos();
    int    xPos    = (int)loc.getX();
    int    yPos    = (int)loc.getY();

    mainCharArr    = new ArrayList();
    
    // The hero starts at the house's BED entrance cell (1, 5), facing left; charType 2 yields the
    // string "hero2".
    Character character = new Hero( xPos, yPos, "hero" + charType, Land.LEFT, dispPanel );
    character.setName( heroName );
    mainCharArr.add( character );

    altCharArr     = currEnv.getAltChars(); // Non-player characters
  }
  
  /**
   * Only records the target and entrance and starts the panel's timer; the environment is replaced
   * in changeEnvNow. dispPanel must be a DispPanel, or the cast throws ClassCastException.
   */
  public void changeEnv( int env, int initLoc )
  {
    newEnv = env;
    this.initLoc = initLoc;
    ((DispPanel)dispPanel).startChangeEnvTimer();
  }
  
  public void changeEnvNow()
  {
    // Both barren roads and the area outside Wilhelm are built as Island; an id matching no branch
    // keeps the current environment, yet the hero is still moved to its start cell.
    if ( newEnv == HOME_VILLAGE )
      currEnv    = new HomeVillage( this, dispPanel, initLoc );
    else if ( newEnv == HOUSE_BASEMENT )
      currEnv    = new HouseBasement( this, dispPanel, initLoc );
    else if ( newEnv == HOUSE )
      currEnv    = new House( this, dispPanel, initLoc );
    else if ( newEnv == WEST_BARREN_ROAD )
      currEnv    = new Island( this, dispPanel, initLoc );
    else if ( newEnv == EAST_BARREN_ROAD )
      currEnv    = new Island( this, dispPanel, initLoc );
    else if ( newEnv == BARREN_ROAD_MARKET )
      currEnv    = new BarrenRoadMarket( this, dispPanel, initLoc );
    else if ( newEnv == WILHELM )
      currEnv    = new Wilhelm( this, dispPanel, initLoc );
    else if ( newEnv == OUTSIDE_WILHELM )
      currEnv    = new Island( this, dispPanel, initLoc );
    
    // The new environment is a fresh object and the other-character list is fetched anew from it;
    // the hero keeps his state and gets only the new start cell and environment id.
    Point  pos     = currEnv.getInitPos();
    Hero hero = (Hero)mainCharArr.get( 0 );
    hero.setLoc( pos );
    hero.setCurrEnv( newEnv );
    
    altCharArr     = currEnv.getAltChars(); // Non-player characters
  }
  
  public void restart()
  {
    init();
  }
  
  public void draw( Graphics g )
  {
    // Paint order puts the background first, the characters over it and any dialog on top.
    currEnv.drawBack( g );
    drawCharacters( g );
    
    // Only one dialog is drawn; talk takes precedence over items, and items over status.
    if ( talkDialogActive )
      Dialog.showTalkDialog( (Character)mainCharArr.get( 0 ),
                             (Character)altCharArr.get( talkDialogIndex ), g );
    else if ( itemDialogActive )
      Dialog.showItemDialog( (Character)mainCharArr.get( 0 ), g );
    else if ( statusDialogActive )
      Dialog.showStatusDialog( (Hero)mainCharArr.get( 0 ), g );
    
    // Each call advances an animation by one frame; a move set to step 1 is drawn at steps 1 to 4,
    // after which the counter becomes 5 and is reset to -1.
    if ( moveStep != -1 )
    {
      moveStep++;
      if ( moveStep > 4 )
        moveStep = -1;
    }
    if ( moveStep2 != -1 )
    {
      moveStep2++;
      if ( moveStep2 > 4 )
        moveStep2 = -1;
    }
  }
  
  private void drawCharacters( Graphics g )
  {
    int  xOffset = 0;
    int  yOffset = 0;
    
    for ( int i = 0; i < mainCharArr.size(); i++ )
    {
      Character character = (Character)mainCharArr.get( i );
      
      xOffset = character.getX() * Land.BLOCK_SIZE + currEnv.X0;
      yOffset = character.getY() * Land.BLOCK_SIZE + currEnv.Y0;

      // With a static background the hero slides in from the cell he left: for moveDir LEFT the
      // offset is 25 - (int)(moveStep / 4.0 * 25), that is 19, 13, 7 and 0 pixels right of his new
      // cell over steps 1 to 4.
      if ( moveStep != -1 && currEnv.isBackStatic() )
      {
        if ( moveDir == Land.LEFT )
          xOffset += Land.BLOCK_SIZE - (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
        else if ( moveDir == Land.UP )
          yOffset += Land.BLOCK_SIZE - (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
        else if ( moveDir == Land.RIGHT )
          xOffset -= Land.BLOCK_SIZE - (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
        else if ( moveDir == Land.DOWN )
          yOffset -= Land.BLOCK_SIZE - (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
      }

      g.drawImage( character.getImage(), xOffset, yOffset, dispPanel );
    }
    
    for ( int i = 0; i < altCharArr.size(); i++ )
    {
      Character character = (Character)altCharArr.get( i );
      
      xOffset = character.getX() * Land.BLOCK_SIZE + currEnv.X0;
      yOffset = character.getY() * Land.BLOCK_SIZE + currEnv.Y0;

      int  xOffset3 = 0;
      int  yOffset3 = 0;
      
      // With a moving background the hero is drawn on his cell, and every other character is
      // shifted the opposite way by the same amounts; moveDir LEFT puts them 19 pixels left of
      // their cell at step 1.
      if ( moveStep != -1 && ! currEnv.isBackStatic() )
      {
        if ( moveDir == Land.LEFT )
          xOffset3 = -Land.BLOCK_SIZE +
                     (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
        else if ( moveDir == Land.UP )
          yOffset3 = -Land.BLOCK_SIZE +
                     (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
        else if ( moveDir == Land.RIGHT )
          xOffset3 = Land.BLOCK_SIZE -
                     (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
        else if ( moveDir == Land.DOWN )
          yOffset3 = Land.BLOCK_SIZE -
                     (int)( moveStep / 4.0 * Land.BLOCK_SIZE );
      }

      int  xOffset2 = 0;
      int  yOffset2 = 0;
      
      // A character's own step, driven by moveStep2 and its facing, is added on top, but only for
      // characters that moveAltChars marked as moving.
      if ( character.isMoving() && moveStep2 != -1 && ! currEnv.isBackStatic() )
      {
        int charDir = character.getDir();
        
        if ( charDir == Land.LEFT )
          xOffset2 = Land.BLOCK_SIZE - (int)( moveStep2 / 4.0 * Land.BLOCK_SIZE );
        else if ( charDir == Land.UP )
          yOffset2 = Land.BLOCK_SIZE - (int)( moveStep2 / 4.0 * Land.BLOCK_SIZE );
        else if ( charDir == Land.RIGHT )
          xOffset2 = -Land.BLOCK_SIZE + (int)( moveStep2 / 4.0 * Land.BLOCK_SIZE );
        else if ( charDir == Land.DOWN )
          yOffset2 = -Land.BLOCK_SIZE + (int)( moveStep2 / 4.0 * Land.BLOCK_SIZE );
      }

      g.drawImage( character.getImage(), xOffset + xOffset3 + xOffset2,
                   yOffset + yOffset3 + yOffset2, dispPanel );
    }
  }
  
  public int moveAltChars()
  {
    // An empty list counts as no one able to move.
    if ( altCharArr.size() == 0 )
      return NO_ONE_CAN_MOVE;
    
    boolean someoneMoved = false;
    int     noMoveCount  = 0;
    
    for ( int i = 0; i < altCharArr.size(); i++ )
    {
      boolean thisOneMoved = false;
      Character character  = (Character)altCharArr.get( i );

      // The talk partner holds still, but it counts toward noMoveCount only when canMove is false,
      // so a talk partner alone does not produce NO_ONE_CAN_MOVE.
      if ( ( talkDialogActive && talkDialogIndex == i ) ||
           ! character.canMove() )
      {
        if ( ! character.canMove() )
          noMoveCount++;
        character.setMoving( false );
        continue;
      }
      
      int xPos = character.getX();
      int yPos = character.getY();
      
      // rand is 0 to 4; 4 matches no branch and leaves the character where it is, and a blocked
      // step still turns it toward that direction.
      int rand = (int) Math.floor( Math.random() * 5 );
      
      if ( rand == 0 ) // LEFT
      {
        character.setDir( Land.LEFT );
        // Other characters never call currEnv.move, so they cannot trigger a change of
        // environment.
        if ( currEnv.isMoveOK( xPos - 1, yPos, character.getType(), mainCharArr,
                               altCharArr ) )
        {
          character.setX( xPos - 1 );
          thisOneMoved = true;
        }
      }
      else if ( rand == 1 ) // RIGHT
      {
        character.setDir( Land.RIGHT );
        if ( currEnv.isMoveOK( xPos + 1, yPos, character.getType(), mainCharArr,
                               altCharArr ) )
        {
          character.setX( xPos + 1 );
          thisOneMoved = true;
        }        
      }
      else if ( rand == 2 ) // UP
      {
        character.setDir( Land.UP );
        if ( currEnv.isMoveOK( xPos, yPos - 1, character.getType(), mainCharArr,
                               altCharArr ) )
        {
          character.setY( yPos - 1 );
          thisOneMoved = true;
        }
      }
      else if ( rand == 3 ) // DOWN
      {
        character.setDir( Land.DOWN );
        if ( currEnv.isMoveOK( xPos, yPos + 1, character.getType(), mainCharArr,
                               altCharArr ) )
        {
          character.setY( yPos + 1 );
          thisOneMoved = true;
        }        
      }
      
      // moveStep2 is shared, so every character that moved this turn animates together from step
      // 1.
      if ( thisOneMoved )
      {
        moveStep2 = 1;
        someoneMoved = true;
      }
      
      character.setMoving( thisOneMoved );
    }
    
    // NO_ONE_CAN_MOVE requires canMove to be false for every character; a turn in which all merely
    // stayed put returns NO_ONE_MOVED.
    if ( noMoveCount == altCharArr.size() )
      return NO_ONE_CAN_MOVE;
    if ( someoneMoved )
      return SOMEONE_MOVED;
      
    return NO_ONE_MOVED;
  }

  public boolean move( int dir )
  {
    boolean moved = false;
    
    // Any move attempt closes open dialogs, even when the step is blocked.
    talkDialogActive = false;
    itemDialogActive = false;
    statusDialogActive = false;
    
    Character hero = (Hero)mainCharArr.get( 0 );
    int xPos = hero.getX();
    int yPos = hero.getY();
    
    if ( dir == Land.LEFT )
    {
      hero.setDir( Land.LEFT );
      // The hero's position is updated before currEnv.move is told the new cell; that call may
      // schedule a change of environment.
      if ( currEnv.isMoveOK( xPos - 1, yPos, hero.getType(), mainCharArr,
                             altCharArr ) )
      {
        hero.setX( xPos - 1 );
        currEnv.move( xPos - 1, yPos, -1, 0 );
        moved = true;
        moveDir = Land.LEFT;
      }
    }
    else if ( dir == Land.UP )
    {
      hero.setDir( Land.UP );
      if ( currEnv.isMoveOK( xPos, yPos - 1, hero.getType(), mainCharArr,
                             altCharArr ) )
      {
        hero.setY( yPos - 1 );
        currEnv.move( xPos, yPos - 1, 0, -1 );
        moved = true;
        moveDir = Land.UP;
      }
    }
    else if ( dir == Land.RIGHT )
    {
      hero.setDir( Land.RIGHT );
      if ( currEnv.isMoveOK( xPos + 1, yPos, hero.getType(), mainCharArr,
                             altCharArr ) )
      {
        hero.setX( xPos + 1 );
        currEnv.move( xPos + 1, yPos, 1, 0 );
        moved = true;
        moveDir = Land.RIGHT;
      }
    }
    else if ( dir == Land.DOWN )
    {
      hero.setDir( Land.DOWN );
      if ( currEnv.isMoveOK( xPos, yPos + 1, hero.getType(), mainCharArr,
                             altCharArr ) )
      {
        hero.setY( yPos + 1 );
        currEnv.move( xPos, yPos + 1, 0, 1);
        moved = true;
        moveDir = Land.DOWN;
      }
    }
    
    // A blocked step or an unknown dir cancels any running hero animation and returns false.
    if ( moved )
      moveStep = 1;
    else
      moveStep = -1;
    
    return moved;
  }

  public int getMoveStep()
  {
    return moveStep;
  }
  
  public int getMoveDir()
  {
    return moveDir;
  }
  
  public boolean doKeyPress( int keyCode )
  {
    talkDialogActive = false;
    itemDialogActive = false;
    statusDialogActive = false;
    // Every key closes dialogs and stops the hero animation before it is handled.
    moveStep = -1;
    
    if ( keyCode == KeyEvent.VK_S ) // Show character status
    {
      statusDialogActive = true;
      return true;
    }
    else if ( keyCode == KeyEvent.VK_T ) // Talk
    {
      Character hero = (Character)mainCharArr.get( 0 );
      int heroX = hero.getX();
      int heroY = hero.getY();
      Character altChar;
      int  altCharX, altCharY;

      talkDialogActive = false;
      // The loop stops at the first adjacent character in list order.
      for ( int i = 0; i < altCharArr.size() && ! talkDialogActive; i++ )
      {
        altChar = (Character)altCharArr.get( i );
        altCharX = altChar.getX();
        altCharY = altChar.getY();
        
        // The character must be on the neighbouring cell the hero faces: with the hero at (3, 4)
        // facing DOWN and a character at (3, 5), heroY - altCharY is -1, a match, and the
        // character is turned to face the hero.
        if ( heroX == altCharX && heroY - altCharY == -1 &&
             hero.getDir() == Land.DOWN ||
             heroX == altCharX && heroY - altCharY == 1 &&
             hero.getDir() == Land.UP ||
             heroY == altCharY && heroX - altCharX == -1 &&
             hero.getDir() == Land.RIGHT ||
             heroY == altCharY && heroX - altCharX == 1 &&
             hero.getDir() == Land.LEFT )
        {
          talkDialogActive = true;
          talkDialogIndex = i;
          if ( hero.getDir() == Land.DOWN )
            altChar.setDir( Land.UP );
          else if ( hero.getDir() == Land.UP )
            altChar.setDir( Land.DOWN );
          else if ( hero.getDir() == Land.LEFT )
            altChar.setDir( Land.RIGHT );
          else if ( hero.getDir() == Land.RIGHT )
            altChar.setDir( Land.LEFT );
        }
      }
      // T is consumed even when nobody is adjacent.
      return true;
    }
    else if ( keyCode == KeyEvent.VK_I ) // Show item dialog
    {
      itemDialogActive = true;
      return true;
    }
    else if ( keyCode == KeyEvent.VK_SPACE ) // Space for custom keypress
    {
      // Space is consumed here and never reaches the environment.
      return true;
    }
    else
      return currEnv.doKeyPress( keyCode, mainCharArr, altCharArr );
  }
}
