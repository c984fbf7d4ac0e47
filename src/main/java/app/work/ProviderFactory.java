/*
 * Builds an i4.l_2 from four providers. Each get call asks every provider for a value and passes
 * the four results, in field order, to a new i4.l_2, cast to Executor, d_2, m_2 and k4.b_2. The
 * database constructor stores the database as the first provider. It wraps the database in three
 * new objects to serve as the others.
 */
package app.work;

import androidx.work.impl.WorkDatabase_Impl;

import i4.m_2;

import j4.d_2;

import java.util.concurrent.Executor;

import z2.k_2;
import z2.l_2;

public final class ProviderFactory implements e4.b_2
{
	public final Object executorProvider;
	public final Object backendProvider;
	public final Object gsonProvider;
	public final Object storeProvider;
	
	public ProviderFactory(WorkDatabase_Impl provider)
	{
		this.executorProvider = provider;
		this.backendProvider = new z2.b_2(provider, 1);
		this.gsonProvider = new k_2(provider, 0);
		this.storeProvider = new l_2(provider, 0);
	}
	
	public ProviderFactory(Object provider, Object backendProvider, Object gsonProvider, ua.a_2 storeProvider)
	{
		this.executorProvider = provider;
		this.backendProvider = backendProvider;
		this.gsonProvider = gsonProvider;
		this.storeProvider = storeProvider;
	}
	
	/**
	 * A new instance is created on each call, and the providers are queried again every time.
	 */
	@Override
	public final Object get()
	{
		return new i4.l_2(
		(Executor)((ua.a_2)executorProvider).get(), 
		(d_2)((ua.a_2)backendProvider).get(), 
		(m_2)((com.google.gson.internal.b_2)gsonProvider).get(), 
		(k4.b_2)((ua.a_2)storeProvider).get());
	}
}
