package ai.brarivel.mdcsolo

/**
 * Root of the generated resource accessors; the strings, drawables and fonts hang off these nested
 * objects as extension properties.
 */
public object Res {
  /**
   * These are empty objects; each only anchors extension properties of its kind.
   */
  public object drawable

  public object string

  public object font
}
