/*
 * An empty class that declares no fields, constructors or methods.
 */
package garvidor.companyapp.training.BaseModel;

public class Obj_Slider {
}
