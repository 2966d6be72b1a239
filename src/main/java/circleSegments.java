public class circleSegments extends BApplet {

  // Flat original: each segment is one solid quad strip.

  int stepSize = 10; // Arc chunk size
  int numParts = 25; // Number of arc parts to draw

  Part[] parts;

  void setup() {
    size(505, 255);
    background(-988976);
    noStroke();

    parts = new Part[numParts];
    for (int i = 0; i < numParts; i++) parts[i] = new Part();
  }

  void loop() {
    translate(width/2, height/2, 0);
    for (int i = 0; i < numParts; i++) parts[i].update();
  }

  void drawSegment(int start, int end, int r1, int r2, int col) {
    beginShape(129);
    fill((col >> 16) & 0xff, (col >> 8) & 0xff, col & 0xff, 255);
    // An edge at start, then at each stepSize step before end, alternating which radius comes first.
    for (int a = start; a < end; a = ((a + stepSize) / stepSize) * stepSize) {
      edge(a, r1, r2);
      int swap = r1; r1 = r2; r2 = swap;
    }
    edge(end, r1, r2);
    endShape();
  }

  // A vertex at radius ra, then one at radius rb.
  void edge(int angle, int ra, int rb) {
    float sina = sin(radians(angle));
    float cosa = cos(radians(angle));
    vertex(ra * cosa, ra * sina, 0);
    vertex(rb * cosa, rb * sina, 0);
  }

  class Part {
    float start, end;
    int r1, r2;
    int col;
    float speed;
    void update() {
      drawSegment((int) start, (int) end, r1, r2, col);
      start += speed; end += speed;
      // Wrap start back into 0 to 360; end shifts by the same amount, so it may exceed 360.
      if (start < 0) {
        start += 360; end += 360;
      } else if (start > 360) {
        start -= 360; end -= 360;
      }
    }
    void init() {
      start = random(360);
      end = start + random(30, 220);
      r1 = (int) random(200);
      r2 = r1 + (int) random(20, 100);
      col = (int) random(0xFFFFFF);
      speed = random(-10, 10);
    }
    public Part() {
      init();
    }
  }

}
