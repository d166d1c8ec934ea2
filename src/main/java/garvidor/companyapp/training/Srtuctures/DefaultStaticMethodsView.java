/*
 * An empty interface; implementing it adds no methods or constants.
 */
package garvidor.companyapp.training.Srtuctures;

public interface DefaultStaticMethodsView {
}
