/**
 * An animated sketch of numParts arc segments, each a Part holding random angles, radii, colour,
 * spin speed and z step. Every frame, loop eases the view rotation toward the mouse, then stacks
 * the parts 2 units apart in z and has each one draw itself through drawSegment and advance its
 * angles. A mouse press re-randomises every part.
 */
public class circleSegmentsAlt extends BApplet {

  // Variant of circleSegments: each segment is drawn as a quad strip
  // that fades in along the arc and steps in z.

  int stepSize = 10; // Arc chunk size
  int numParts = 25; // Number of arc parts to draw

  float rx = 0;
  float ry = 0;

  Part[] parts;
  
  void setup() {
    size(505, 255);
    background(-988976);
    noStroke();

    parts = new Part[numParts];
    for (int i = 0; i < numParts; i++) parts[i] = new Part();
  }

  void loop() {
    // Each frame rx moves 10% of the way toward its target; with the mouse at x=0 and width 505
    // the target is 252*0.01 = 2.52 radians.
    rx += ((width/2 - mouseX) * 0.01f - rx) * 0.1f;
    ry += ((height/2 - mouseY) * 0.01f - ry) * 0.1f;
    
    translate(width/2, height/2, -50);
    rotateY(rx);
    rotateX(ry);

    for (int i = 0; i < numParts; i++) {
      // Translations accumulate, so part i is drawn at z = -50 + 2*(i+1).
      translate(0, 0, 2);
      parts[i].update();
    }
  }

  void mousePressed() {
    for (int i = 0; i < numParts; i++) {
      parts[i].init();
    }
  }

  void drawSegment(int start, int end, int r1, int r2, int col, float zInc) { 
    int flip = 1;

    int red = (col >> 16) & 0xff;
    int green = (col >> 8) & 0xff;
    int blue = col & 0xff;

    // Save for brightening later
    int alpha = 0;
    int highAlpha = 224;
    int alphaDist = (end - start) / stepSize;
    // Integer division, so for start 0 and end 100 alphaStep is 224/10 = 22 and alpha peaks at 198
    // after nine interior steps.
    int alphaStep = highAlpha / alphaDist;

    float helperRadius = r2;
    float radiusDist = (end - start) / stepSize;
    float radiusStep = (r2 - r1) / radiusDist;

    float z = 0;

    // 129: quad strip
    beginShape(129);

    fill(red, green, blue, alpha);

    // Render the first edge of the segment

    float sina = sin(radians(start));
    float cosa = cos(radians(start));

    vertex(r1 * cosa, r1 * sina, z);
    vertex(helperRadius * cosa, helperRadius * sina, z);

    // Draw innerArc
    while ((start = ((start + stepSize) / stepSize) * stepSize) < end) {
      sina = sin(radians(start));
      cosa = cos(radians(start));
      alpha += alphaStep;
      helperRadius = max(helperRadius - radiusStep, r1);
      z += zInc;

      fill(red, green, blue, alpha);

      if (flip == 1) {
        vertex(helperRadius * cosa, helperRadius * sina, z);
        vertex(r1 * cosa, r1 * sina, z);
      } 
      else {
        vertex(r1 * cosa, r1 * sina, z);
        vertex(helperRadius * cosa, helperRadius * sina, z);
      }

      flip ^= 1;
    }

    // Ensure that final point is drawn into the inner arc
    
    sina = sin(radians(end));
    cosa = cos(radians(end));

    fill(red, green, blue, alpha);

    if (flip == 1) {
      vertex(helperRadius * cosa, helperRadius * sina, z);
      vertex(r1 * cosa, r1 * sina, z);
    } 
    else {
      vertex(r1 * cosa, r1 * sina, z);
      vertex(helperRadius * cosa, helperRadius * sina, z);
    }
    endShape();
  }

  class Part {
    float start, end;
    int r1, r2;
    float growth;
    int col;
    float speed;
    float zInc;
    void update() {
      // Growth eases from 0 toward 1, scaling the radii in after each init.
      growth += (1 - growth) * 0.04f;
      drawSegment((int) start, (int) end, (int)(r1*growth), (int)(r2*growth), col, zInc);
      start += speed; end += speed;
      // Both angles shift together, so the span end-start stays constant.
      if (start < 0) {
        start += 360; end += 360;
      }
      else {
        if (start > 360) {
          start -= 360; end -= 360;
        }
      }
    }
    void init() {
      start = random(360);
      end = start + random(30, 300);
      r1 = (int) random(30, 180);
      r2 = r1 + (int) random(20, 100);
      col = (int) random(0xFFFFFF);
      speed = random(-15, 15);
      zInc = random(10);
      // The z step takes the sign of the spin direction.
      if (speed < 0) zInc = -zInc;
      growth = 0;
    }
    public Part() {
      init();
    }
  }

}
