/*
 * Acts as the main game panel: it paints the intro screen until a quest starts, then the Land, and
 * turns arrow keys into animated steps. Four Swing timers set the pace. stepTimer repaints
 * INCREMENTS times for each player step, and envTimer carries out a pending area change after the
 * step. altTimer asks Land to move the other characters every DELAY2 ms, and stepTimer2 animates
 * their steps. When incCount or incCount2 is above INCREMENTS, no step is in progress.
 * setControlPanel must be called before a quest begins or restart runs, because both repaint that
 * panel.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

class DispPanel extends JPanel {
	private JFrame frame;
	private JLabel statusBar; // current status text
	private ControlPanel ctrlPanel;
	private Land land;

	public static final int DELAY = 200;
	public static final int CHANGE_DELAY = 300;
	public static final int INCREMENTS = 4;
	public static final int DELAY2 = 3000;

	/**
	 * These are static, so every DispPanel shares them, and each new instance replaces them.
	 */
	private static Timer envTimer;
	private static Timer stepTimer;
	private static Timer altTimer;
	private static Timer stepTimer2;

	private IntroScreen introScreen;
	private boolean introDone;

	private int incCount;
	private int incCount2;
	private boolean allowEnvChange;
	private boolean allowMovement;

	public DispPanel(JFrame frame, JLabel statusBar) {
		this.frame = frame;
		this.statusBar = statusBar;

		land = new Land(frame, this, statusBar);

		setBackground(new Color(0, 0, 0));

		// The timer repeats. Its first tick, 300 ms after the step, changes the area and clears
		// allowEnvChange. The next tick, at 600 ms, finds the flag clear, turns movement back on
		// and stops. Input therefore stays blocked for about 600 ms.
		envTimer = new Timer(CHANGE_DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (allowEnvChange == false) {
					allowMovement = true;
					envTimer.stop();
				} else {
					land.changeEnvNow();
					// The new area's characters wander every DELAY2 ms from now on.
					altTimer.restart();
					repaint();
					allowEnvChange = false;
				}
			}
		});
		envTimer.setInitialDelay(CHANGE_DELAY);

		altTimer = new Timer(DELAY2, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveAltChars();
			}
		});

		// Fires every 50 ms (200 / 4) starting at once. Ticks one to four repaint with incCount 1
		// to 4, and the fifth tick, about 200 ms in, sees 5 and stops.
		stepTimer = new Timer(DELAY / INCREMENTS, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				incCount++;

				if (incCount > INCREMENTS) {
					stepTimer.stop();

					// True only if Land called startChangeEnvTimer during this step. Keys are then
					// shut out until envTimer hands control back.
					if (allowEnvChange == true) {
						allowMovement = false;
						envTimer.start();
					}
				} else
					repaint();
			}
		});
		stepTimer.setInitialDelay(0);

		stepTimer2 = new Timer(DELAY / INCREMENTS, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				incCount2++;
				if (incCount2 > INCREMENTS) {
					stepTimer2.stop();
					incCount2 = 0;
				} else
					repaint();
			}
		});
		stepTimer2.setInitialDelay(0);

		// init or defaults
		incCount = INCREMENTS + 1;
		incCount2 = INCREMENTS + 1;
		allowEnvChange = false;
		introDone = false;

		introScreen = new IntroScreen(frame, statusBar, this);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (introDone) {
			land.draw(g);
		} else {
			introScreen.draw(g);
		}
	}

	private void incrPaint() {
		stepTimer.restart();
	}

	private void incrPaint2() {
		stepTimer2.restart();
	}

	public boolean isGameOn() {
		return introDone;
	}

	/**
	 * A fresh IntroScreen starts the intro over. The control panel is repainted so its help line
	 * goes away, since isGameOn is now false.
	 */
	public void restart() {
		introDone = false;
		introScreen = new IntroScreen(frame, statusBar, this);
		repaint();
		ctrlPanel.repaint();
	}

	public void startChangeEnvTimer() {
		allowEnvChange = true;
	}

	/**
	 * Resetting incCount2 before asking Land makes stepTimer2 count four fresh frames.
	 */
	private void moveAltChars() {
		incCount2 = 0;
		int altMove = land.moveAltChars();

		// NO_ONE_CAN_MOVE stops the merchant timer; SOMEONE_MOVED animates their step with
		// stepTimer2.
		if (altMove == Land.NO_ONE_CAN_MOVE)
			altTimer.stop();
		else if (altMove == Land.SOMEONE_MOVED)
			incrPaint2();
	}

	/**
	 * Keys are dropped while movement is blocked or a step is still animating. An arrow key asks
	 * Land to move, and any other key goes to land.doKeyPress, whose result decides whether to
	 * repaint.
	 */
	public void handleKeyPress(int keyCode) {
		boolean moved = false;

		if (introDone == true) {
			if (allowMovement == false)
				return;

			if (incCount > INCREMENTS) {
				incCount = 0;

				boolean playerKey = true;
				// Land's directions match Character's dir encoding.
				if (keyCode == KeyEvent.VK_LEFT) {
					moved = land.move(Land.LEFT);
				} else if (keyCode == KeyEvent.VK_UP) {
					moved = land.move(Land.UP);
				} else if (keyCode == KeyEvent.VK_RIGHT) {
					moved = land.move(Land.RIGHT);
				} else if (keyCode == KeyEvent.VK_DOWN) {
					moved = land.move(Land.DOWN);
				} else {
					playerKey = land.doKeyPress(keyCode);
				}

				if (moved == true)
					incrPaint();
				else {// not moved, but changed
					// Restoring the counter lets the next key act at once. A refused arrow still
					// repaints, because playerKey stays true.
					incCount = INCREMENTS + 1;
					if (playerKey == true)
						repaint();
				}
			}
		} else {
			handleIntro(keyCode);
		}
	}

	private void handleIntro(int keyCode) {
		if (introScreen.handleKeyPress(keyCode) == true) {
			repaint();
		}
	}

	public void continueQuest() {
		introDone = true;
		allowMovement = true;

		// Starts the land with a fixed hero name and job 1, instead of values from the intro
		// screen.
		land.init("Test", 1);
		ctrlPanel.repaint();
	}

	// start a quest
	public void beginNewQuest(String heroName, int heroJob) {
		introDone = true;
		allowMovement = true;

		land.init(heroName, heroJob);
		ctrlPanel.repaint();
	}

	public void setControlPanel(ControlPanel ctrlPanel) {
		this.ctrlPanel = ctrlPanel;
	}

}
