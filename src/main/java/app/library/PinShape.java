package app.library;

public enum PinShape {

	NONE, 
	INPUT,        // pin is an input signal
	OUTPUT,       // pin is an output signal
	BIDIRECTIONAL, // pin is an input or output signal
	TRISTATE, 
	PASSIVE;
}
