/*
 * Checks the two arc sketches by running them without a window through the host's setup and frame
 * calls and reading back the pixels. run collects every colour that differs from the background,
 * and the tests then remove each part's own colour to see whether anything else was painted. Other
 * tests set a part's angles and speed by hand and call update to check the wrap-around, or set the
 * mouse fields and call mousePressed to check turning and restarting.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class SketchesTest {

  // Runs setup() and frames as the host does; returns the colours drawn over the background.
  static Set<Integer> run(BApplet sketch, int frames) {
    sketch.setup();
    for (int i = 0; i < frames; i++) sketch.frame();
    Set<Integer> drawn = new HashSet<>();
    for (int rgb : sketch.image.getRGB(0, 0, sketch.width, sketch.height, null, 0, sketch.width)) {
      // The mask drops the alpha byte that getRGB returns, so values compare directly with col.
      if (rgb != -988976) drawn.add(rgb & 0xFFFFFF);
    }
    return drawn;
  }

  @Test
  public void flatSegmentsAreOpaqueAndWrapBothWays() {
    circleSegments sketch = new circleSegments();
    Set<Integer> drawn = run(sketch, 5);
    assertFalse(drawn.isEmpty());
    for (circleSegments.Part part : sketch.parts) drawn.remove(part.col);
    // An empty set here means every drawn pixel is exactly some part's colour, so nothing was
    // blended with the background.
    assertTrue(drawn.isEmpty());

    circleSegments.Part part = sketch.parts[0];
    // 355 + 10 = 365 is over 360, so both values drop by 360 to 5 and 50; then 5 - 10 = -5 is
    // below 0, so both rise by 360 to 355 and 400.
    part.start = 355; part.end = 400; part.speed = 10;
    part.update();
    assertEquals(5, part.start, 0);
    assertEquals(50, part.end, 0);
    part.speed = -10;
    part.update();
    assertEquals(355, part.start, 0);
    assertEquals(400, part.end, 0);
  }

  @Test
  public void altSegmentsFadeOverTheBackground() {
    circleSegmentsAlt sketch = new circleSegmentsAlt();
    Set<Integer> drawn = run(sketch, 30);
    for (circleSegmentsAlt.Part part : sketch.parts) drawn.remove(part.col);
    // A colour left over means some pixels mixed a part's colour with what lay beneath it.
    assertFalse(drawn.isEmpty());
  }

  @Test
  public void mouseLeftOfCentreTurnsTheView() {
    circleSegmentsAlt sketch = new circleSegmentsAlt();
    run(sketch, 0);
    sketch.mouseX = sketch.width / 2 - 100;
    sketch.mouseY = sketch.height / 2;
    sketch.frame();
    assertEquals(0.1f, sketch.rx, 1e-6f);
    assertEquals(0, sketch.ry, 0);
  }

  @Test
  public void pressStartsEveryPartAnew() {
    circleSegmentsAlt sketch = new circleSegmentsAlt();
    run(sketch, 10);
    for (circleSegmentsAlt.Part part : sketch.parts) {
      float start = part.start;
      // Each press restarts every part, so this pass checks only the current part against its
      // start value from just before the press.
      sketch.mousePressed();
      assertEquals(0, part.growth, 0);
      assertNotEquals(start, part.start, 0);
    }
  }

  @Test
  public void altPartGrowsStepsWithItsSpeedAndWraps() {
    circleSegmentsAlt sketch = new circleSegmentsAlt();
    run(sketch, 1);
    circleSegmentsAlt.Part part = sketch.parts[0];
    for (int i = 0; i < 100; i++) {
      part.init();
      // The product holds if zInc and speed share a sign or either one is zero.
      assertTrue(part.zInc * part.speed >= 0);
    }
    part.update();
    assertEquals(0.04f, part.growth, 0);
    part.start = 355; part.end = 400; part.speed = 10;
    part.update();
    assertEquals(5, part.start, 0);
    part.speed = -10;
    part.update();
    assertEquals(355, part.start, 0);
  }
}
