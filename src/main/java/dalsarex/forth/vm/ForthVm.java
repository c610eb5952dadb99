package dalsarex.forth.vm;

import dalsarex.forth.ForthException;
import dalsarex.forth.UnknownExecutable;

/** Forth virtual machine
 *
 */
public class ForthVm {
	private VmStatus is;
	
	/** Creates the virtual machine with the specified initial status */
	public ForthVm(VmStatus initStatus) {
		is = initStatus;
	}
	
	/** Executes one instruction in the vm */
	public void executeOneStep() throws ForthException {
		Memory currentMemory = is.getCurrentMemory();

		// The counter moves past this cell before execution, so a primitive that sets it, such as
		// a jump, keeps its new value.
		Object toExecute = currentMemory.get(is.getProgramCounter());
		is.setProgramCounter(is.getProgramCounter()+1);

		// A null cell, including any address past the end of memory, or a non-primitive cell
		// raises UnknownExecutable.
		if (toExecute instanceof Primitive) {
			Primitive pw = (Primitive) toExecute;
			pw.execute(is);
		}
		else
			throw new UnknownExecutable(toExecute);
	}
}
