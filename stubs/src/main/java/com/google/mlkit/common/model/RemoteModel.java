// Stand-in for ML Kit's RemoteModel base type (com.google.mlkit is not served).
package com.google.mlkit.common.model;

public abstract class RemoteModel {
}
