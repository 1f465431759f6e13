import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Menu implements ActionListener {

  // Die Items die im Menü dargestellt werden
  private JMenuItem beendenItem;
  private JMenuItem neustartItem;
  private JMenuItem leichtItem;
  private JMenuItem mittelItem;
  private JMenuItem schwerItem;
  private JMenuItem ueberItem;  

  
  static JFrame f;
  static JPanel startP = new StartPanel();
  /**
   * One shared Arena is reused for every game; init resets its state.
   */
  public static Arena arena = new Arena();  

 
   
  // Konstruktor.
  public Menu(JFrame f) { 
	  Menu.f=f;
	  f.add(startP);
      generateMenu();
  }
  
  /**
   * 0 means no difficulty has been chosen yet. Otherwise it holds the enemy count of the last
   * game.
   */
  int levelgewaehlt = 0;
  
  // Ableitung von ActionListener.
  // Diese Methode bestimmt das Verhalten jedes einzelnen Menü-Items.
  public void actionPerformed(ActionEvent ae) {
   
    Object source = ae.getSource(); // zuerst die Quelle bestimmen
    if (source == beendenItem) {
      // Quits the whole program with exit code -1.
      System.exit(-1);
    }
    else if (source == neustartItem) {
		// Restart does nothing until a difficulty has been picked once.
		if (levelgewaehlt != 0){
			startgame(levelgewaehlt);
		}
    }
    else if (source == leichtItem) {
		// The difficulty value is the number of enemies: 2, 3 or 4.
		levelgewaehlt = 2;
		startgame(levelgewaehlt);
    }
    else if (source == mittelItem) {
		levelgewaehlt = 3;
		startgame(levelgewaehlt);
    }
    else if (source == schwerItem) {
		levelgewaehlt = 4;
		startgame(levelgewaehlt);
    }
    else if (source == ueberItem) {
    	JOptionPane.showMessageDialog (null, 
    			"BALLerei Version 1.0 - 2007 by Erika Beispiel\n\nDas Programm entstand während der Vorlesung \"Programmieren 2\"\nim Sommersemester 2007 an der FH-Wiesbaden im Studiengang \nMedieninformatik (2. Semester)\n\n", 
    			"Über das Programm", 
    			JOptionPane.INFORMATION_MESSAGE);
    	}
  }
  
  // Erstellen der einzelnen Menü-Items
  public void generateMenu() {
    
    // Die Menüleiste wird erstellt
    JMenuBar menuBar = new JMenuBar();
    f.setJMenuBar(menuBar);
  
    /*
     * Es wird ein Menü erstellt, welches den String "Spiel" anzeigt.
     * Das Menü wird anschließend in die Menüleiste eingereiht.
     */
    JMenu programMenu = new JMenu("Spiel");
    beendenItem = new JMenuItem("Beenden"); // ein Menüpunkt fürs Menü erstellen
    neustartItem = new JMenuItem("Neustart"); // ein Menüpunkt fürs Menü erstellen
    beendenItem.addActionListener(this);
    neustartItem.addActionListener(this);
    programMenu.add(neustartItem); // Menüpunkt ins Menü aufnehmen
    programMenu.add(beendenItem); // Menüpunkt ins Menü aufnehmen
    menuBar.add(programMenu); // Menü menüleiste aufnehmen


    JMenu levelMenu = new JMenu("Schwierigkeit");
    leichtItem = new JMenuItem("leicht"); // ein Menüpunkt fürs Menü erstellen
    mittelItem = new JMenuItem("mittel"); // ein Menüpunkt fürs Menü erstellen
    schwerItem = new JMenuItem("schwer"); // ein Menüpunkt fürs Menü erstellen
    leichtItem.addActionListener(this);
    mittelItem.addActionListener(this);
    schwerItem.addActionListener(this);
    levelMenu.add(leichtItem); // Menüpunkt ins Menü aufnehmen
    levelMenu.add(mittelItem); // Menüpunkt ins Menü aufnehmen
    levelMenu.add(schwerItem); // Menüpunkt ins Menü aufnehmen
    menuBar.add(levelMenu); // Menü menüleiste aufnehmen
    
    JMenu infoMenu = new JMenu("Info");
    ueberItem = new JMenuItem("About"); // ein Menüpunkt fürs Menü erstellen
    ueberItem.addActionListener(this);
    infoMenu.add(ueberItem); // Menüpunkt ins Menü aufnehmen
    menuBar.add(infoMenu); // Menü menüleiste aufnehmen    
    
  }
  
  /**
   * Hides the frame while the start screen is swapped for p, then shows it again so the new panel
   * appears.
   */
  static void setFrameContent(JPanel p){
	  f.setVisible(false);
	  f.remove(startP);
	  f.add(p);
	  f.setVisible(true);
  }
  
  public void startgame(int number){
	  arena.init(number);
	  setFrameContent(arena);
	  // Die Arena braucht den Fokus, sonst hört ihr KeyListener keine Taste.
	  arena.requestFocusInWindow();
	  // init has already started the timer, so this call only matters if it was stopped again.
	  arena.t.start();
  }  

}
