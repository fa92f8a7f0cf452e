/*
 * A container type that also exposes a Repository through getRepository.
 */
package unnamed;

public interface DataSource2 extends ContainerClass {

    Repository getRepository();
}
