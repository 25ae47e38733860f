package com.tech.restapi;

/**
 * Callbacks for requests whose reply is a single JSON object; the same shape as IResponseListenerNew.
 */
public interface IResponsePostListener extends IResponseListenerNew {
}
