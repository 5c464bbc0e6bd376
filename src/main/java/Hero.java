/*
 * Represents the player: a Character whose type is HERO, plus hp, mp, experience, level and gold,
 * which the status box reads through these getters. Nothing here sets those stats, so all of them
 * start at 0, level included.
 */
import java.util.ArrayList;

import javax.swing.JPanel;

class Hero extends Character {
	private int hp;
	private int maxhp;
	private int mp;
	private int maxmp;
	private int exp;
	private int level;
	private int gold;
	
	private int[] expLevels			= {0, 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
	private int[] hpLevels			= {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
	private int[] mpLevels			= {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};	

	private ArrayList items;
	private ArrayList armor;
	private ArrayList weapons;	
	
	public Hero() {
		
	}
	
	/**
	 * Builds on Character's sprite loading and then marks this figure as the hero facing down.
	 */
	public Hero(int locX, int locY, String id, int currEnv, JPanel dispPanel) {
		super(locX, locY, id, currEnv, dispPanel);
		this.type	= Character.HERO;
		dir			= Land.DOWN;
		level		= 0;
	}
	
	public int getHP() {
		return hp;
	}
	
	public int getMaxHP() {
		return maxhp;
	}
	
	public int getMP() {
		return mp;
	}
	
	public int getMaxMP() {
		return maxmp;
	}	
	
	public int getExp() {
		return exp;
	}
	
	public int getLevel() {
		return level;
	}
	
	public int getGold() {
		return gold;
	}
}
