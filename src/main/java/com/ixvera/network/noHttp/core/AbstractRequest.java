package com.ixvera.network.noHttp.core;

/**
 * The request forms a built request can be sent in.
 */
public abstract class AbstractRequest {

    /** GET, params in the query. */
    public abstract void getAsync(ICallback listener);

    /** POST, params as form fields. */
    public abstract void postAsync(ICallback listener);

    public abstract void postAsync(boolean isJSONArray, ICallback listener);

    /** POST, params as a JSON body. */
    public abstract void postBodyAsync(ICallback listener);

    /** POST multipart: params plus the builder's image files. */
    public abstract void uploadFiles(ICallback listener);
}
