/**
 * A point or a speed in pixels, with x and y as doubles.
 */
public class Vertex {
	/**
	 * Fields are mutable and package-visible; tests change them in place.
	 */
	double x;
	double y;

	public Vertex(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
