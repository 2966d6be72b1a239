// Stand-in for BApplet, the host that runs a sketch: setup() once, loop() 30 times a second,
// mousePressed() on a click, drawing with Java 2D into an image shown in a window.
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import javax.swing.*;

public abstract class BApplet {
  int width, height, mouseX, mouseY;
  BufferedImage image;
  Graphics2D g;
  Color backgroundColor, fillColor;
  float[] matrix; // 3x4, row by row: rotation, then translation
  int[] xs = new int[4], ys = new int[4]; // the quad strip's last four vertices on screen
  int vertexCount;

  abstract void setup();

  abstract void loop();

  void mousePressed() {
  }

  public static void main(String[] args) throws Exception {
    BApplet sketch = (BApplet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    sketch.setup();
    JLabel view = new JLabel(new ImageIcon(sketch.image));
    MouseAdapter mouse = new MouseAdapter() {
      public void mouseMoved(MouseEvent e) {
        sketch.mouseX = e.getX();
        sketch.mouseY = e.getY();
      }
      public void mousePressed(MouseEvent e) {
        sketch.mousePressed();
      }
    };
    view.addMouseListener(mouse);
    view.addMouseMotionListener(mouse);
    JFrame window = new JFrame(args[0]);
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.add(view);
    window.pack();
    window.setVisible(true);
    new Timer(33, e -> {
      sketch.frame();
      view.repaint();
    }).start();
  }

  void frame() {
    g.setColor(backgroundColor);
    g.fillRect(0, 0, width, height);
    matrix = new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};
    loop();
  }

  void size(int w, int h) {
    width = w;
    height = h;
    image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    g = image.createGraphics();
  }

  void background(int rgb) {
    backgroundColor = new Color(rgb);
  }

  void noStroke() {
  }

  void fill(int r, int g, int b, int a) {
    fillColor = new Color(Math.min(r, 255), Math.min(g, 255), Math.min(b, 255), Math.min(a, 255));
  }

  void translate(float x, float y, float z) {
    for (int row = 0; row < 12; row += 4) {
      matrix[row + 3] += matrix[row] * x + matrix[row + 1] * y + matrix[row + 2] * z;
    }
  }

  void rotateX(float a) {
    rotate(1, 2, a);
  }

  void rotateY(float a) {
    rotate(2, 0, a);
  }

  // Turns axis i toward axis j by a.
  void rotate(int i, int j, float a) {
    float c = cos(a), s = sin(a);
    for (int row = 0; row < 12; row += 4) {
      float mi = matrix[row + i], mj = matrix[row + j];
      matrix[row + i] = c * mi + s * mj;
      matrix[row + j] = c * mj - s * mi;
    }
  }

  void beginShape(int kind) {
    vertexCount = 0;
  }

  // Each new pair of vertices closes a quad with the two before it, the four in the order given.
  void vertex(float x, float y, float z) {
    float[] m = matrix;
    // Perspective seen from one window width in front of the window's centre.
    float k = width / (width - m[8] * x - m[9] * y - m[10] * z - m[11]);
    int at = vertexCount++ % 4;
    xs[at] = Math.round(width / 2f + (m[0] * x + m[1] * y + m[2] * z + m[3] - width / 2f) * k);
    ys[at] = Math.round(height / 2f + (m[4] * x + m[5] * y + m[6] * z + m[7] - height / 2f) * k);
    if (vertexCount >= 4 && at % 2 == 1) {
      g.setColor(fillColor);
      g.fillPolygon(xs, ys, 4);
    }
  }

  void endShape() {
  }

  float random(float high) {
    return random(0, high);
  }

  float random(float low, float high) {
    return low + (float) Math.random() * (high - low);
  }

  float sin(float a) {
    return (float) Math.sin(a);
  }

  float cos(float a) {
    return (float) Math.cos(a);
  }

  float radians(float degrees) {
    return (float) Math.toRadians(degrees);
  }

  float max(float a, float b) {
    return Math.max(a, b);
  }
}
