package com.valriVik.role;

import com.valriVik.role.impl.SourceCapabilityImpl;
import com.valriVik.topic.Topic;

/**
 * setTopicActualValue returns the concrete SourceCapabilityImpl, not the interface, so chained
 * calls depend on that class.
 */
public interface SourceCapability {

	/**
	 * Função para publicar um tópico
	 * 
	 * @param value
	 *            Valor real do tópico para ser publicado
	 * @return retorna o source capability
	 */
	public SourceCapabilityImpl setTopicActualValue(String value);

	/**
	 * Função que ativa o comportamento para o papel quando o serviço é criado
	 */
	public void behavior();

	/**
	 * Função para destruir o comportamento do papel quando o serviço é
	 * destruido
	 */
	public void destroy();

	/**
	 * Função para a criação de um tópico
	 * 
	 * @param t
	 *            Tópico para ser criado
	 */
	public void setTopic(Topic t);
}
