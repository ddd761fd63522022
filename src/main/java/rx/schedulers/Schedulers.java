/*
 * Holds five scheduler references of type MDOogQpugYPJz_2, all set once in the static block. Four
 * come from SsmLqTWEZrg_2 factory methods. Each of those is given a Callable whose call() returns
 * the INSTANCE of a matching holder class, so that instance is built only when its holder class is
 * first loaded. The trampoline reference comes from XrXQgfXmubXU.oylyRu_2.BWuRYZeEmoGx().
 */
package rx.schedulers;

import java.util.concurrent.Callable;

import ebUjQVSmt.SsmLqTWEZrg_2;
import olvXRTkgmptW.MDOogQpugYPJz_2;

public final class Schedulers {
    
    public static final MDOogQpugYPJz_2 computationScheduler;
    
    public static final MDOogQpugYPJz_2 ioScheduler;
    
    public static final MDOogQpugYPJz_2 singleScheduler;
    
    public static final MDOogQpugYPJz_2 newThreadScheduler;
    
    public static final MDOogQpugYPJz_2 trampolineScheduler;
    
    static {
        singleScheduler = SsmLqTWEZrg_2.iTTaeuiBSlOD(new SingleCallable());
        
        computationScheduler = SsmLqTWEZrg_2.XYHDEb(new ComputationCallable());
        
        // ioScheduler is made from TrampolineCallable, whose holder builds
        // XrXQgfXmubXU.tyobiRNfUgT_2.
        ioScheduler = SsmLqTWEZrg_2.BWuRYZeEmoGx(new TrampolineCallable());
        
        trampolineScheduler = XrXQgfXmubXU.oylyRu_2.BWuRYZeEmoGx();
        
        newThreadScheduler = SsmLqTWEZrg_2.oylyRu(new NewThreadCallable());
    }
    
    public static MDOogQpugYPJz_2 single() {
        // Passes the stored scheduler through SsmLqTWEZrg_2.VmfjKIwdKjb on each call and returns
        // that result rather than the field itself.
        return SsmLqTWEZrg_2.VmfjKIwdKjb(singleScheduler);
    }
    
    public static MDOogQpugYPJz_2 computation() {
        return SsmLqTWEZrg_2.DiDJZoxA(computationScheduler);
    }
    
    public static MDOogQpugYPJz_2 trampoline() {
        // Returned as stored, without the SsmLqTWEZrg_2 pass that single() and computation() make.
        return trampolineScheduler;
    }
    
    public static final class SingleCallable implements Callable<MDOogQpugYPJz_2> {
        @Override
        public MDOogQpugYPJz_2 call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }
    
    public static final class ComputationCallable implements Callable<MDOogQpugYPJz_2> {
        @Override
        public MDOogQpugYPJz_2 call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }
    
    public static final class TrampolineCallable implements Callable<MDOogQpugYPJz_2> {
        @Override
        public MDOogQpugYPJz_2 call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }
    }
    
    public static final class NewThreadCallable implements Callable<MDOogQpugYPJz_2> {
        @Override
        public MDOogQpugYPJz_2 call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }
    
    /**
     * INSTANCE is created when this holder class is first touched, such as from
     * SingleCallable.call().
     */
    public static final class SingleHolder {
        public static final MDOogQpugYPJz_2 INSTANCE = new io.reactivex.internal.schedulers.eBDtVatvqsPl();
    }
    
    public static final class ComputationHolder {
        
        public static final MDOogQpugYPJz_2 INSTANCE = new XrXQgfXmubXU.SsmLqTWEZrg_2();
    }
    
    public static final class TrampolineHolder {
        public static final MDOogQpugYPJz_2 INSTANCE = new XrXQgfXmubXU.tyobiRNfUgT_2();
    }
    
    public static final class NewThreadHolder {
        
        public static final MDOogQpugYPJz_2 INSTANCE = new XrXQgfXmubXU.DyHjv_2();
    }
}
