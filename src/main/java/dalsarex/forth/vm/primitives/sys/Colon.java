/*
 * Colon definer whose new word is registered as not immediate.
 */
package dalsarex.forth.vm.primitives.sys;

public class Colon
  extends AbstractColon {
  @Override
  public boolean isCreatedWordImmediate() {
    return false;
  }

  @Override
  public String getName() {
    return ":";
  }
}
