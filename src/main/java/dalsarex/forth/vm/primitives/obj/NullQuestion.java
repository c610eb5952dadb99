/*
 * Pops any object, null included, and pushes the flag -1 when it is null and 0 otherwise; no cast
 * is made, so any type works.
 */
package dalsarex.forth.vm.primitives.obj;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class NullQuestion extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Object obj = is.getDataStack().pop();
		is.getDataStack().push( obj == null ? -1 : 0 );
	}
	
	@Override
	public String getName() {
		return "null?";
	}
	
	@Override
	public String getDocumentation() {
		return "( obj -- flag )\n" +
			   "Return -1 if the object is \"null\" and 0 otherwise.";
	}
	
}
