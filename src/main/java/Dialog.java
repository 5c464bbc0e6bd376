/*
 * Provides static drawing helpers for three boxes. The talk box along the bottom picks one line
 * from the player's current environment and the other character's name. The item box at top right
 * shows only a heading. The status box at top left lists the hero's stats. Each box is a filled
 * black rounded rectangle with a white border one pixel inside it, and white Verdana text on top.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class Dialog {
	
	//barren road market
	private static String barrenRoadMerch1a = "Good luck in Wilhelm selling your pots."; //Frank
	private static String barrenRoadMerch2a = "The sky looks dark. It's going to be a cold winter here in Barren Road."; // Merv
	private static String barrenRoadMerch3a = "You should sell some of your pots in Wilhelm to get some money."; //Eileen
	private static String barrenRoadMerch4a = "I'd like to sell you something, but you're broke."; //Jack
	
	//Wilhelm
	private static String wilhelmCitizen1a = "Welcome to the commercial port city of Wilhelm."; //Lyle	
	
	//Misc
	private static String misc = "...";
	
	/**
	 * A line is chosen only when both the environment and the name match, so the same name in
	 * another area gets the ellipsis. The two home village names use the barren road lines. All
	 * text is drawn on one baseline at y=320.
	 */
	public static void showTalkDialog(Character player, Character chara, Graphics g) {
		g.setColor(new Color(0, 0, 0));
		// The fill is 525 by 98 at (100,300). The border, 522 by 95 at (101,301), sits just inside
		// it so the rounded corners stay covered.
		g.fillRoundRect(100, 300, 525, 98, 10, 10);		
		g.setColor(new Color(255, 255, 255));
		g.drawRoundRect(101, 301, 522, 95, 10, 10);
		
		g.setFont(new Font("Verdana", Font.PLAIN, 12));
		g.setColor(new Color(255, 255, 255));		
				
		if(player.getCurrEnv() == Land.HOME_VILLAGE && chara.getName() == "Frank") {
			g.drawString(barrenRoadMerch1a, 110, 320);
		}
		else if(player.getCurrEnv() == Land.HOME_VILLAGE && chara.getName() == "Merv") {
			g.drawString(barrenRoadMerch2a, 110, 320);			
		}
		else if(player.getCurrEnv() == Land.BARREN_ROAD_MARKET && chara.getName() == "Eileen") {
			g.drawString(barrenRoadMerch3a, 110, 320);
		}
		else if(player.getCurrEnv() == Land.BARREN_ROAD_MARKET && chara.getName() == "Jack") {
			g.drawString(barrenRoadMerch4a, 110, 320);
		}	
		else if(player.getCurrEnv() == Land.WILHELM && chara.getName() == "Lyle") {
			g.drawString(wilhelmCitizen1a, 110, 320);
		}			
		else {
			g.drawString(misc, 110, 320);
		}
	}	
	
	/**
	 * Draws only the box and its heading; player is not read.
	 */
	public static void showItemDialog(Character player, Graphics g) {		
		g.setColor(new Color(0, 0, 0));
		g.fillRoundRect(500, 2, 203, 308, 10, 10);		
		g.setColor(new Color(255, 255, 255));
		g.drawRoundRect(501, 3, 200, 305, 10, 10);		
		
		g.setFont(new Font("Verdana", Font.PLAIN, 12));
		g.setColor(new Color(255, 255, 255));		
		g.drawString("ITEMS", 510, 22);				
	}
	
	/**
	 * Takes a Hero because the stats exist only there. Rows are 20 pixels apart, from baseline 20
	 * to 140.
	 */
	public static void showStatusDialog(Hero player, Graphics g) {
		g.setColor(new Color(0, 0, 0));
		g.fillRoundRect(2, 2, 203, 158, 10, 10);		
		g.setColor(new Color(255, 255, 255));
		g.drawRoundRect(3, 3, 200, 155, 10, 10);
		
		g.setFont(new Font("Verdana", Font.PLAIN, 12));
		g.setColor(new Color(255, 255, 255));
		g.drawString("STATUS", 15, 20);
		g.drawString("NAME: " + player.getName(), 15, 40);
		g.drawString("LEVEL: " + player.getLevel(), 15, 60);
		g.drawString("HP: " + player.getHP() + " / " + player.getMaxHP(), 15, 80);
		g.drawString("MP: " + player.getMP() + " / " + player.getMaxMP(), 15, 100);
		g.drawString("EXP: " + player.getExp(), 15, 120);		
		g.drawString("GOLD: " + player.getGold(), 15, 140);	
	}
}
