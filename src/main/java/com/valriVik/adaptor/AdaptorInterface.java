package com.valriVik.adaptor;

import android.content.Context;

/**
 * Adaptors start with the application Context and stop with no arguments.
 */
public interface AdaptorInterface {
	/**
	 * Função para iniciar o adaptador
	 * 
	 * @param c Contexto da aplicação
	 */
	void start(final Context c);

	/**
	 * Função para parar o adaptador
	 */
	void stop();
}
