package app.base.core.mvvm;

/** Common base of the repositories and models. */
public abstract class BaseModel {
}
