/*
 * Runs the title flow as a three-stage state machine: handleKeyPress changes stage, choice,
 * heroName and heroJob, and draw paints whatever the current stage shows. In TITLE, ENTER either
 * calls dispPanel.continueQuest or moves on to NAME. NAME collects letters until ENTER with a
 * non-empty name moves to JOB. In JOB, ENTER passes the name and job to dispPanel.beginNewQuest.
 * The hero images drawn for the job choice are built once, in the constructor.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The title screen shown until a quest is on. It offers NEW QUEST and CONTINUE QUEST; a new quest
 * first asks for the hero's name, then for the job, and hands both to DispPanel.beginNewQuest.
 */
class IntroScreen
{
  /**
   * Stages, in the order the keys move through them.
   */
  private static final int TITLE = 0;
  private static final int NAME  = 1;
  private static final int JOB   = 2;

  /**
   * The two TITLE entries; with only two, UP and DOWN both just toggle between them.
   */
  private static final int NEW_QUEST      = 0;
  private static final int CONTINUE_QUEST = 1;

  private JFrame           frame;
  private JLabel           statusBar;
  private DispPanel        dispPanel;

  private int              stage;
  private int              choice;
  private StringBuffer     heroName;
  /**
   * Always 1 or 2, one more than the index of the matching entry in heroes.
   */
  private int              heroJob;
  /**
   * One hero a job, facing front: heroes[0] is job 1 ("hero1"), heroes[1] job 2.
   */
  private Character[]      heroes;

  public IntroScreen( JFrame frame, JLabel statusBar, DispPanel dispPanel )
  {
    this.frame     = frame;
    this.statusBar = statusBar;
    this.dispPanel = dispPanel;

    stage    = TITLE;
    choice   = NEW_QUEST;
    heroName = new StringBuffer();
    heroJob  = 1;
    // These Characters are used only for getImage in draw, so the position and area passed here do
    // not matter.
    heroes   = new Character[] { new Character( 0, 0, "hero1", 0, dispPanel ),
                                 new Character( 0, 0, "hero2", 0, dispPanel ) };
  }

  public void draw( Graphics g )
  {
    g.setColor( new Color( 255, 255, 0 ) );
    g.setFont( new Font( "Verdana", Font.BOLD, 48 ) );
    g.drawString( "RPG I", 280, 120 );

    g.setFont( new Font( "Verdana", Font.BOLD, 16 ) );
    g.setColor( new Color( 255, 255, 255 ) );

    if ( stage == TITLE )
    {
      // "> " marks the chosen entry and two spaces pad the other, so both lines stay aligned.
      g.drawString( ( choice == NEW_QUEST ? "> " : "  " ) + "NEW QUEST", 270, 220 );
      g.drawString( ( choice == CONTINUE_QUEST ? "> " : "  " ) + "CONTINUE QUEST", 270, 250 );
      g.setFont( new Font( "Verdana", Font.PLAIN, 12 ) );
      g.drawString( "UP / DOWN to choose, ENTER to take", 240, 350 );
    }
    else if ( stage == NAME )
    {
      // The trailing "_" acts as a cursor; with an empty name the line reads "NAME OF YOUR HERO:
      // _".
      g.drawString( "NAME OF YOUR HERO: " + heroName + "_", 200, 220 );
      g.setFont( new Font( "Verdana", Font.PLAIN, 12 ) );
      g.drawString( "Type the name, BACK SPACE to erase, ENTER to accept", 190, 350 );
    }
    else // JOB
    {
      g.drawString( "CHOOSE THE JOB OF " + heroName, 220, 190 );
      for ( int i = 0; i < heroes.length; i++ )
      {
        // Job 1 is drawn at x 310 and job 2 at x 370.
        int x = 310 + i * 60;
        g.drawImage( heroes[ i ].getImage(), x, 220, dispPanel );
        // The frame starts 3 px up and left of the image and is BLOCK_SIZE + 5 wide, so it
        // surrounds the chosen hero.
        if ( heroJob == i + 1 )
          g.drawRect( x - 3, 217, Land.BLOCK_SIZE + 5, Land.BLOCK_SIZE + 5 );
      }
      g.setFont( new Font( "Verdana", Font.PLAIN, 12 ) );
      g.drawString( "LEFT / RIGHT to choose, ENTER to begin", 235, 350 );
    }
  }

  /**
   * Returns true where the key changed the screen, so the panel repaints.
   */
  public boolean handleKeyPress( int keyCode )
  {
    if ( stage == TITLE )
    {
      if ( keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN )
        choice = ( choice == NEW_QUEST ? CONTINUE_QUEST : NEW_QUEST );
      else if ( keyCode == KeyEvent.VK_ENTER && choice == CONTINUE_QUEST )
        dispPanel.continueQuest();
      else if ( keyCode == KeyEvent.VK_ENTER )
        stage = NAME;
      else
        return false;
    }
    else if ( stage == NAME )
    {
      // VK_A to VK_Z have the codes of 'A' to 'Z', so the cast appends an upper-case letter. Any
      // other key, digits included, is ignored.
      if ( keyCode >= KeyEvent.VK_A && keyCode <= KeyEvent.VK_Z )
        heroName.append( (char)keyCode );
      else if ( keyCode == KeyEvent.VK_BACK_SPACE && heroName.length() > 0 )
        heroName.setLength( heroName.length() - 1 );
      else if ( keyCode == KeyEvent.VK_ENTER && heroName.length() > 0 )
        stage = JOB;
      else
        return false;
    }
    else // JOB
    {
      // LEFT and RIGHT set the job outright rather than toggling it, so pressing RIGHT twice still
      // gives job 2.
      if ( keyCode == KeyEvent.VK_LEFT )
        heroJob = 1;
      else if ( keyCode == KeyEvent.VK_RIGHT )
        heroJob = 2;
      else if ( keyCode == KeyEvent.VK_ENTER )
        dispPanel.beginNewQuest( heroName.toString(), heroJob );
      else
        return false;
    }

    // true is returned even after continueQuest or beginNewQuest has handed the game on.
    return true;
  }
}
