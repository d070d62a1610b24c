package com.valriVik.role.factory;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.valriVik.role.ExecutorCapability;
import com.valriVik.role.ExecutorNeed;
import com.valriVik.role.SourceCapability;
import com.valriVik.role.SourceNeed;
import com.valriVik.role.impl.ExecutorCapabilityImpl;
import com.valriVik.role.impl.ExecutorNeedImpl;
import com.valriVik.role.impl.SourceCapabilityImpl;
import com.valriVik.role.impl.SourceNeedImpl;

/**
 * Factory de papéis
 * 
 */
public class RoleFactory {

	/**
	 * Função para criar um RoleFactory
	 * 
	 * @return retorna um RoleFactory
	 */
	public static RoleFactory getInstance() {
		// Returns a new object on every call. All other methods are static, so no instance is
		// needed to use them.
		return new RoleFactory();
	}

	/**
	 * Função para criar um source need 
	 * 
	 * @param pContext contexto da aplicação
	 * @param pReceiver broadcast
	 * @return source need
	 */
	public static SourceNeed getSensorNeedRole(final Context pContext, final BroadcastReceiver pReceiver) {
		// Asynchronous source need: nothing is subscribed here, because the intent name is only
		// built when setTopic is called.
		return new SourceNeedImpl(pContext, pReceiver);
	}

	/**
	 * Função para criar um source capability
	 * 
	 * @param pContext contexto da aplicação
	 * @return source capability
	 */
	public static SourceCapability getSensorCapabilityRole(final Context pContext) {
		// The capability binds its service inside the constructor, so it is usable on return.
		return new SourceCapabilityImpl(pContext);
	}

	/**
	 * Função para criar um executor need
	 * 
	 * @param pContext contexto da aplicação
	 * @return executor need
	 */
	public static ExecutorNeed getExecutorNeedRole(final Context pContext) {
		// Binding also happens in the constructor.
		return new ExecutorNeedImpl(pContext);
	}

	/**
	 * Função para criar um executor capability
	 * 
	 * @param pContext contexto da aplicação
	 * @param pReceiver broadcast
	 * @return executor capability
	 */
	public static ExecutorCapability getExecutorCapabilityRole(final Context pContext, final BroadcastReceiver pReceiver) {
		return new ExecutorCapabilityImpl(pContext, pReceiver);
	}

	/**
	 * Função que cria um source need para uma requisição síncrona
	 * 
	 * @param c Contexto da aplicação
	 * @return source need
	 */
	public static SourceNeed getSensorNeedRoleForSyncRequest(final Context c) {
		// Synchronous source need with no receiver. Its service is bound on setTopic, not here.
		return new SourceNeedImpl(c);
	}

}
