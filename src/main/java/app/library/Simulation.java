package app.library;

public class Simulation {

	public double getMaxVoltage() {
		throw new UnsupportedOperationException();
	}

	public double getMaxCurrent() {
		throw new UnsupportedOperationException();
	}
}
