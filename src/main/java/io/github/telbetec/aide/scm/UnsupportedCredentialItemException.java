package io.github.telbetec.aide.scm;

import org.eclipse.jgit.transport.URIish;

/**
 * Exception whose message names the given {@link URIish} (with its password
 * removed) followed by the given text.
 */
public class UnsupportedCredentialItemException extends RuntimeException {

	public UnsupportedCredentialItemException(URIish uri, String messageText){
		// setPass returns a password-free copy, so the message omits the password.
		super(uri.setPass(null) + ": " + messageText);
	}

}
