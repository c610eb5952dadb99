/*
 * Builds a boot machine status and gives it Forth source with several colon definitions, read
 * through a ReaderAdaptor over a StringReader. It then runs LeoForth on that status and prints the
 * status dump.
 */
package dalsarex.forth.test;

import java.io.StringReader;

import dalsarex.forth.LeoForth;
import dalsarex.forth.boot.BootVmStatus;
import dalsarex.forth.vm.ReaderAdaptor;
import dalsarex.forth.vm.VmStatus;

public class Test {
	public static void main(String[] args) throws Exception {
		VmStatus vms = new BootVmStatus();

		StringReader sr = new StringReader(
			": boh if 12 else 13 then ; : boh2 if 12 . then ; " +
			": boh3 begin dup if drop leave else . then repeat ; " + 
			": boh4 create allot does> . ; 10 boh4 boh5 " +
			": ciclo 10 0 do i . loop ; " 
		);
		ReaderAdaptor ra = new ReaderAdaptor(sr);
		vms.setInputStream(ra);

		LeoForth lf = new LeoForth(vms);
		lf.run();
		
		System.out.println(vms.dump());
	}
}
