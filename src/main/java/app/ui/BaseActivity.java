package app.ui;

import b.b.a.o;

/**
 * Declares no members of its own and serves only as a shared supertype.
 */
public abstract class BaseActivity extends o {
}
