/*
 * Runs the game as a Swing panel, and init must run before the timer fires or painting starts,
 * since it creates the player, enemies, sounds and field. A 20 ms timer calls actionPerformed,
 * which moves the player, adds a point, bounces enemies off each other and the 700x700 edges, and
 * moves them. On an enemy hit it plays a sound and removes a random tile the player is not on. The
 * game ends when the player's centre is on no tile.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.Timer;

class Arena extends JPanel implements ActionListener {
	Font font_big = new Font("",Font.BOLD,30);
 	Font font_small = new Font("",Font.PLAIN,20);
	long currentpoints;
	ImgObjBall player;
	ImageObj background;
	ImageObj field;
	/**
	 * Fires about 50 times a second, so a point is earned roughly every 20 ms survived.
	 */
	Timer t = new Timer(20, this);
	List<Enemy> enemies;
	Spielfeld spielfeld;
	AudioObject hit, gameover;
	String fieldelement = "kachel.png";
	boolean pause, gameoverstatus;

	Arena() {

		// Fokus auf Arena
		setFocusable(true);

		// Tastenabfrage
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_UP:
					// Each key press changes the velocity by one, capped at -2..2 per axis; for
					// example, three UP presses from 0 give -1, -2, then stay at -2.
					if (player.move.y>-2)player.move.y -= 1;
					break;
				case KeyEvent.VK_DOWN:
					if (player.move.y<2)player.move.y += 1;
					break;
				case KeyEvent.VK_LEFT:
					if (player.move.x>-2)player.move.x -= 1;
					break;
				case KeyEvent.VK_RIGHT:
					if (player.move.x<2)player.move.x += 1;
					break;	
				case KeyEvent.VK_P:
					// Once the game is over, P does nothing, and only init starts the timer again.
					if (t.isRunning() && !gameoverstatus){
						t.stop();
					}else if (!t.isRunning() && !gameoverstatus){
						t.start();
					}
				break;	
				}	
			}
		});
		
	}

	public void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		
		background.paintMeTo(g);

		/* Spielfeld malen */
		for(int i=0; i<spielfeld.spielfeld.size();i++){
			spielfeld.spielfeld.get(i).paintMeTo(g);
		}
		
		player.paintMeTo(g);
		
		for(Enemy enemy:enemies){
			enemy.paintMeTo(g);	
		}

		/* Hinweis auf Pause malen */
		g.setFont(font_small);
		g.setColor(Color.YELLOW);
		g.drawString("Spiel anhalten/fortsetzen mit \"p\"", 20,43);

		g.setFont(font_big);
		g.drawString("Punkte: "+currentpoints, 450,50);
		

	}

	public Dimension getPreferredSize() {
		return new Dimension(700, 700);
	} 	
	
	public void actionPerformed(ActionEvent event) {
		player.move();
		currentpoints++;
		
		for(int i=0;i< enemies.size();i++){
			// Starting j at i+1 checks each pair of enemies only once.
			for(int j=i+1;j< enemies.size();j++){
				if (enemies.get(i).touches(enemies.get(j))) enemies.get(i).rebound(enemies.get(j));
			}
			// Each edge bounce pushes the enemy 2 px back inside before flipping the velocity, so
			// it does not flip again on the next tick.
			if (enemies.get(i).position.x<=0){enemies.get(i).position.x+=2;enemies.get(i).move.x*=-1;}
			if (enemies.get(i).position.x>=this.getPreferredSize().getWidth()-enemies.get(i).img.getWidth(this)){enemies.get(i).position.x-=2;enemies.get(i).move.x*=-1;}
			if (enemies.get(i).position.y<=0){enemies.get(i).position.y+=2;enemies.get(i).move.y*=-1;}
			if (enemies.get(i).position.y>=this.getPreferredSize().getHeight()-enemies.get(i).img.getWidth(this)){enemies.get(i).position.y-=2;enemies.get(i).move.y*=-1;}
			enemies.get(i).move();
			
			if (enemies.get(i).touches(player)){
				player.rebound(enemies.get(i));
				hit.play();
				
				int k;
				// nur Kacheln entfernen, auf denen der Spieler nicht steht
				boolean freeElement=false;
				// The do-while below only ends if some tile lies outside the player, which this
				// check guarantees first.
				for(int j=0;j<spielfeld.spielfeld.size();j++){
					if (!player.touchesFieldElement(spielfeld.spielfeld.get(j).position)) freeElement=true;
				}
				if(freeElement){
					do
						{
							// Picks a random index in 0..size-1.
							k = (int)(Math.random()*spielfeld.spielfeld.size());
						}
					while(player.touchesFieldElement(spielfeld.spielfeld.get(k).position));
					spielfeld.spielfeld.remove(k);
				}
			}
			
			if (!playerOnField()){
				t.stop();
				gameover.play();
				gameoverstatus=true;
				// After game over, the remaining enemies are skipped for this tick.
				break;
			}
			
		}
		repaint();
	}
	
	/**
	 * True if the player's centre lies inside any remaining tile.
	 */
	public boolean playerOnField(){
		boolean onfield=false;
		for(int i=0;i<spielfeld.spielfeld.size();i++){
			if (player.touchesFieldElement(spielfeld.spielfeld.get(i).position))
				onfield=true;
		}
		return onfield;
	}
	
	public void generateEnemies(int number){
		for (int i=0;i<number;i++){
			int vorzeichen1=1;
			if (Math.random()>0.5) vorzeichen1*=-1;

			// The velocity is either (3,3) or (-3,-3), so every enemy moves diagonally.
			int x=3*vorzeichen1, y=3*vorzeichen1, a,b;
			
			// Random positions are retried until one overlaps no existing enemy and not the
			// player, with no limit on retries.
			while (true){
				a=(int)(Math.random()*620);  // Ergbnis ist ein double => Casten auf int
				b=(int)(Math.random()*620);
				Enemy enemy = new Enemy(new Vertex(a,b),this,new Vertex(x,y),60);
				boolean ok=true;
				for(Enemy en:enemies){
					if (enemy.touches(en)) ok=false;
				}
				if (enemy.touches(player)) ok=false;
				if (ok) {
					enemies.add(enemy);
					break;
				}
			}
		}
	}
	
	public void init(int number) {
		
		// Stopping first keeps a tick from running while the state is only partly rebuilt.
		if(t.isRunning()) t.stop();
		
		gameoverstatus=false;
		
		enemies = new LinkedList<Enemy>();
		player = new Player(new Vertex(315,315),this,new Vertex(0,0),60.0);
		// This runs after the player is created because the overlap check uses it.
		generateEnemies(number);
		
		pause = false;
		currentpoints=0;
		background = new ImageObj("background.jpg", new Vertex(0,0),this);
		hit = new AudioObject("plop.wav");
		gameover = new AudioObject("gameover.wav");
		spielfeld = new Spielfeld(this);
		t.start();
	}
}
