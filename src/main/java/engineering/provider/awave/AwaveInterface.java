package engineering.provider.awave;

// data types that mark the AWAVE values in a context
public interface AwaveInterface {

	/**
	 * executeAwave casts the first value marked with this to URL
	 */
	String awaveInputDT = "dnt|awave|input";
	String awaveOutputCDWaveDT = "dnt|awave|cdwave";
	String awaveOutputWaveDragDT = "dnt|awave|wavedrag";
	String awaveOptDistDragDT = "dnt|awave|optdist";
}
