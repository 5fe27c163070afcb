// Stand-in for the name that RxJava 1.1 gave Completable's transformer: RxLifecycle 0.6.1 was built
// against it, and RxJava 1.3.8 calls it Completable.Transformer. It lets RxLifecycle's classes load.
// scripts/resources.sh compiles it on its own: the main compile, which reads RxLifecycle's class
// files, takes the name for a member of rx.Completable and writes no class for it.
package rx;

public interface Completable$CompletableTransformer extends Completable.Transformer {
}
