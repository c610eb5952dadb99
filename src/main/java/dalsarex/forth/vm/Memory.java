package dalsarex.forth.vm;

import java.util.Vector;

/**
 * Forth memory class, every integer operates over this
 *
 */
public class Memory {
	private Vector<Object> internalMem = new Vector<Object>();
	
	/**
	 * Stores the object in the specified address
	 * @param address Address
	 */
	public void store(int address, Object what) {
		// Grows the vector so the address exists, filling new cells with null; a negative address
		// throws.
		if (internalMem.size()<=address)
			internalMem.setSize(address+1);
		
		internalMem.ensureCapacity(address+1);
		internalMem.set(address, what);
	}
	
	/**
	 * Gets the object at the specified address
	 * @param address Address
	 */
	public Object get(int address) {
		// Reading past the end gives null instead of throwing; a negative address still throws.
		if (internalMem.size()<=address)
			return null;
		else
			return internalMem.get(address);
	}
	
	/** Prints the memory content */
	public String dump() {
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<internalMem.size();i++) {
			sb.append(i);
			sb.append(": ");
			if (internalMem.get(i)==null)
				sb.append("null");
			else
				sb.append(internalMem.get(i).toString());
			sb.append("\n");
		}
		return sb.toString();
	}
}
