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
