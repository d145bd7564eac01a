package ir.dradero.validator;

public final class R {
    private R() {
    }
}
