/*
 * Colon definer whose new word is registered as immediate.
 */
package dalsarex.forth.vm.primitives.sys;

public class ColonI
  extends AbstractColon {
  @Override
  public boolean isCreatedWordImmediate() {
    return true;
  }

  @Override
  public String getName() {
    return ":i";
  }
}
