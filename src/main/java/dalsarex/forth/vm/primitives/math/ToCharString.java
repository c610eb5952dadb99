/*
 * Pops an integer code and pushes a one-character string; the char cast keeps the low 16 bits, so
 * 65 gives "A".
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class ToCharString extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final int code = (Integer)is.getDataStack().pop();
		is.getDataStack().push( ""+((char)code) );
	}

	@Override
	public String getName() {
		return ">charstring";
	}

}
