/*
 * A no-op cell that carries a text label. Colon definers, Create and DoDoes store these as
 * markers, and DoDoes finds the create mark by exact contents.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Comment
  extends AbstractPrimitive {
    
  private String _c;

  public Comment(String c) {
    _c = c;
  }

  public String getContents() {
    return _c;
  }

  @Override
  public void execute(VmStatus is) throws ForthException {
    // Do nothing!
  }

  /**
   * The label is part of the name, so each marker shows its own text.
   */
  @Override
  public String getName() {
    return "Comment: " + _c;
  }
}
