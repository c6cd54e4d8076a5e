/*
 * IOException subtype that adds no fields or methods; only its type sets it apart.
 */
package net;

import java.io.IOException;

public final class ProtocolException extends IOException {
}
