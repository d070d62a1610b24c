package com.valriVik.enumeration;

/**
 * getRole returns the fixed code, not the ordinal, so EXECUTOR_NEED gives 3, not 2.
 */
public enum ROLE {
	/*
	 * Enumerador com os valores possíveis para um papel.
	 */

	// Source Need
	SENSOR_NEED(1),
	// SourceCapability
	SENSOR_CAPABILITY(2),
	// Executor Need
	EXECUTOR_NEED(3),
	// Executor Capability
	EXECUTOR_CAPABILITY(4);

	private int role;

	ROLE(int i) {
		this.role = i;
	}

	/**
	 * Função para retornar o tipo de papel
	 * 
	 * @return tipo de papel
	 */
	public int getRole() {
		return this.role;
	}
}
