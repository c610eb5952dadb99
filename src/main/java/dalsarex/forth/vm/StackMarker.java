/*
 * Holds a mutable pair of a marker-type string and an int address. The constructor sets both
 * through the setters, and they can be changed afterwards.
 */
package dalsarex.forth.vm;

public class StackMarker {
	private String markerType;
	private int address;
	
	public StackMarker(String markerType, int address) {
		setMarkerType(markerType);
		setAddress(address);
	}
	public String getMarkerType() {
		return markerType;
	}
	public void setMarkerType(String markerType) {
		this.markerType = markerType;
	}
	public int getAddress() {
		return address;
	}
	public void setAddress(int address) {
		this.address = address;
	}
}
